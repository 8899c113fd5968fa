// Stand-in for ShadowHelper's ShadowConfig: holds the colours, corner radius and shadow size of a
// shadowed background; ShadowHelper turns a Builder into the drawn background.
package cn.davidsu.library;

public class ShadowConfig {

    public static class Builder {
        int color = 0xFFFFFFFF;
        int shadowColor = 0x4D000000;
        int[] gradientColorArray;
        int radius;
        int shadowRadius = 16;

        /** Fill colour of the background. */
        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        /** Colours of a left-to-right gradient fill; replaces the plain fill colour. */
        public Builder setGradientColorArray(int[] gradientColorArray) {
            this.gradientColorArray = gradientColorArray;
            return this;
        }

        /** Corner radius in pixels. */
        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        /** Blur size of the shadow in pixels; the fill is inset by this much so the shadow shows. */
        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }
    }
}
