// Stand-in for MPAndroidChart's PieChart: draws the entries of its PieData as slices (in the data
// set's colours, separated by the slice space, starting at the rotation angle), the hole with its
// translucent ring, the centre text, entry labels and value labels (as percentages when asked).
// Dragging turns the pie, and it keeps turning after release, slowing by the friction
// coefficient; a tap highlights the slice under the finger by moving it out.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private CharSequence mCenterText = "";
    private int mCenterTextColor = Color.BLACK;
    private float mCenterTextSize = 12f;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;

    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBox = new RectF();

    private float mTouchStartAngle;
    private float mTouchStartRotation;
    private float mTouchStartX;
    private float mTouchStartY;
    private boolean mDragging;
    private float mLastAngle;
    private long mLastMoveTime;
    /** Degrees per millisecond the pie keeps turning after a drag. */
    private float mAngularVelocity;
    private long mLastFrameTime;

    private final Runnable mDecelerationFrame = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            mRotationAngle += mAngularVelocity * (now - mLastFrameTime);
            mLastFrameTime = now;
            mAngularVelocity *= mDragDecelerationFrictionCoef;
            invalidate();
            if (Math.abs(mAngularVelocity) >= 0.001f) {
                postOnAnimation(this);
            }
        }
    };

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows each value as its percentage of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    /** In dp. */
    public void setCenterTextSize(float sizeDp) {
        mCenterTextSize = sizeDp;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** Radius of the translucent ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    /** Angle in degrees (clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float sizeDp) {
        mEntryLabelTextSize = sizeDp;
    }

    private float radius() {
        IPieDataSet set = mData.getDataSet();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(width, height) / 2 - dp(set.getSelectionShift()) - dp(5);
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private boolean isHighlighted(int index) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight highlight : mIndicesToHighlight) {
            if ((int) highlight.getX() == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void drawData(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float cx = centerX();
        float cy = centerY();
        float radius = radius();
        float holeRadius = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        float sliceSpaceAngle = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);

        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sliceAngle = Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f;
            float sweep = sliceAngle * mPhaseY - sliceSpaceAngle;
            if (sweep > 0) {
                float r = isHighlighted(i) ? radius + dp(set.getSelectionShift()) : radius;
                mCircleBox.set(cx - r, cy - r, cx + r, cy + r);
                mSlicePaint.setColor(set.getColor(i));
                canvas.drawArc(mCircleBox, angle + sliceSpaceAngle / 2, sweep, true, mSlicePaint);
            }
            angle += sliceAngle * mPhaseX;
        }

        if (mDrawHole) {
            if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
                mSlicePaint.setColor(mTransparentCircleColor);
                mSlicePaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mSlicePaint);
            }
            mSlicePaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, holeRadius, mSlicePaint);
        }

        // Entry labels and values sit in the middle of the ring (or of the radius without a hole).
        boolean drawValues = set.isDrawValuesEnabled();
        if (mDrawEntryLabels || drawValues) {
            float labelRadius = (radius + holeRadius) / 2;
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            angle = mRotationAngle;
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry entry = set.getEntryForIndex(i);
                float sliceAngle = Math.abs(entry.getValue()) / sum * 360f;
                double mid = Math.toRadians(angle + sliceAngle * mPhaseY / 2);
                float x = cx + (float) (labelRadius * Math.cos(mid));
                float y = cy + (float) (labelRadius * Math.sin(mid));
                boolean drawLabel = mDrawEntryLabels && entry.getLabel() != null;
                if (drawValues) {
                    // Value labels always get one decimal from formatValue, and with percent
                    // values this stub appends " %" itself; MPAndroidChart instead formats through
                    // the data set's value formatter, whose default adds no percent sign.
                    float value = mUsePercentValues ? Math.abs(entry.getValue()) / sum * 100f : entry.getValue();
                    mTextPaint.setColor(set.getValueTextColor());
                    mTextPaint.setTextSize(dp(set.getValueTextSize()));
                    canvas.drawText(formatValue(value) + (mUsePercentValues ? " %" : ""), x,
                            drawLabel ? y : y - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
                    y += mTextPaint.getFontSpacing();
                }
                if (drawLabel) {
                    mTextPaint.setColor(mEntryLabelColor);
                    mTextPaint.setTextSize(dp(mEntryLabelTextSize));
                    canvas.drawText(entry.getLabel(), x,
                            drawValues ? y : y - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
                }
                angle += sliceAngle * mPhaseX;
            }
        }

        if (mDrawCenterText && mCenterText.length() > 0) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setColor(mCenterTextColor);
            mTextPaint.setTextSize(dp(mCenterTextSize));
            // Calling toString drops any spans, and lines break only at newline characters,
            // whereas MPAndroidChart lays the centre text out with a StaticLayout that keeps spans
            // and wraps the text to fit the hole.
            String[] lines = mCenterText.toString().split("\n");
            float lineHeight = mTextPaint.getFontSpacing();
            float y = cy - lineHeight * (lines.length - 1) / 2 - (mTextPaint.ascent() + mTextPaint.descent()) / 2;
            for (String line : lines) {
                canvas.drawText(line, cx, y, mTextPaint);
                y += lineHeight;
            }
        }
    }

    /** Angle of the point from the centre, in degrees clockwise from 3 o'clock (0..360). */
    private float angleOf(float x, float y) {
        float angle = (float) Math.toDegrees(Math.atan2(y - centerY(), x - centerX()));
        return angle < 0 ? angle + 360 : angle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mData.getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(mDecelerationFrame);
                mTouchStartX = x;
                mTouchStartY = y;
                mTouchStartAngle = angleOf(x, y);
                mTouchStartRotation = mRotationAngle;
                mLastAngle = mTouchStartAngle;
                mLastMoveTime = System.currentTimeMillis();
                mAngularVelocity = 0;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && mRotationEnabled && Math.hypot(x - mTouchStartX, y - mTouchStartY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    float angle = angleOf(x, y);
                    long now = System.currentTimeMillis();
                    float delta = angle - mLastAngle;
                    if (delta > 180) {
                        delta -= 360;
                    } else if (delta < -180) {
                        delta += 360;
                    }
                    if (now > mLastMoveTime) {
                        mAngularVelocity = delta / (now - mLastMoveTime);
                    }
                    mLastAngle = angle;
                    mLastMoveTime = now;
                    mRotationAngle = mTouchStartRotation + angle - mTouchStartAngle;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mLastFrameTime = System.currentTimeMillis();
                    postOnAnimation(mDecelerationFrame);
                } else if (mHighlightPerTapEnabled) {
                    highlightSliceAt(x, y);
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Highlights the slice under the point, or clears the highlight for a tap off the slices. */
    private void highlightSliceAt(float x, float y) {
        IPieDataSet set = mData.getDataSet();
        float distance = (float) Math.hypot(x - centerX(), y - centerY());
        float radius = radius();
        int index = -1;
        if (set.isHighlightEnabled() && distance <= radius
                && distance >= (mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f)) {
            float angle = ((angleOf(x, y) - mRotationAngle) % 360 + 360) % 360;
            float sum = mData.getYValueSum();
            float start = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                start += Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f;
                if (angle < start) {
                    index = i;
                    break;
                }
            }
        }
        if (index < 0 || isHighlighted(index)) {
            highlightValues(null);
        } else {
            highlightValues(new Highlight[]{new Highlight(index, set.getEntryForIndex(index).getValue(), 0)});
        }
    }
}
