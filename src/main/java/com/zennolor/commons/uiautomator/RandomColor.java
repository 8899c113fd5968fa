package com.zennolor.commons.uiautomator;

import android.graphics.Color;

import java.util.Random;

/**
 * Random opaque colours, used to tell neighbouring labels apart.
 */
public class RandomColor {

    private final Random random = new Random();

    public int randomColor() {
        // Alpha is always 255; two calls can still give similar colours.
        return Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }
}
