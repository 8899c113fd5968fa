// Stand-in for BGARefreshLayout's BGAStickinessRefreshViewHolder: a header drawn as a sticky drop
// in the stickiness colour - a circle holding the rotate image that stretches into a tapering tail
// as the list is pulled, and spins the image while refreshing.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

public class BGAStickinessRefreshViewHolder extends BGARefreshViewHolder {
    private int mStickinessColorRes = -1;
    private int mRotateImageRes = -1;
    private StickinessView mHeaderView;

    public BGAStickinessRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    public void setStickinessColor(int stickinessColorRes) {
        mStickinessColorRes = stickinessColorRes;
    }

    public void setRotateImage(int rotateImageRes) {
        mRotateImageRes = rotateImageRes;
    }

    @Override
    public View getRefreshHeaderView() {
        if (mHeaderView == null) {
            mHeaderView = new StickinessView(mContext);
        }
        return mHeaderView;
    }

    @Override
    public int getRefreshingHeight() {
        return dp(56);
    }

    @Override
    public void handleScale(int headerHeight) {
        mHeaderView.invalidate();
    }

    @Override
    public void changeToRefreshing() {
        mHeaderView.refreshing = true;
        mHeaderView.invalidate();
    }

    @Override
    public void changeToIdle() {
        mHeaderView.refreshing = false;
        mHeaderView.invalidate();
    }

    private class StickinessView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final Drawable rotateImage;
        private final float radius = dp(18);
        private final float margin = dp(10);
        private float angle;
        boolean refreshing;

        StickinessView(Context context) {
            super(context);
            // When no stickiness colour or rotate image is set, this stub falls back to a fixed
            // colour and no image, unlike BGAStickinessRefreshViewHolder, which throws a
            // RuntimeException asking for them to be set.
            paint.setColor(mStickinessColorRes != -1 ? ContextCompat.getColor(context, mStickinessColorRes) : 0xFF3678FF);
            rotateImage = mRotateImageRes != -1 ? ContextCompat.getDrawable(context, mRotateImageRes) : null;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int height = getHeight();
            if (height <= 0) {
                return;
            }
            float cx = getWidth() / 2f;
            float topY = Math.min(margin + radius, height / 2f);
            float topRadius = Math.min(radius, height / 2f);
            canvas.drawCircle(cx, topY, topRadius, paint);

            // Pulled past the resting size: a tail tapering to a smaller circle at the bottom.
            float stretch = height - 2 * (margin + radius);
            if (!refreshing && stretch > 0) {
                float bottomRadius = Math.max(radius / 3, radius - stretch / 6);
                float bottomY = height - margin - bottomRadius;
                path.reset();
                path.moveTo(cx - radius, topY);
                path.quadTo(cx - bottomRadius, (topY + bottomY) / 2, cx - bottomRadius, bottomY);
                path.lineTo(cx + bottomRadius, bottomY);
                path.quadTo(cx + bottomRadius, (topY + bottomY) / 2, cx + radius, topY);
                path.close();
                canvas.drawPath(path, paint);
                canvas.drawCircle(cx, bottomY, bottomRadius, paint);
            }

            if (rotateImage != null) {
                int half = (int) (topRadius * 0.7f);
                rotateImage.setBounds((int) cx - half, (int) topY - half, (int) cx + half, (int) topY + half);
                angle = refreshing ? angle + 10 : height * 2;
                canvas.save();
                canvas.rotate(angle % 360, cx, topY);
                rotateImage.draw(canvas);
                canvas.restore();
            }
            if (refreshing) {
                postInvalidateOnAnimation();
            }
        }
    }
}
