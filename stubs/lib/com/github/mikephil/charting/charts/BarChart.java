// Stand-in for MPAndroidChart's BarChart: draws each entry of its BarData as a bar rising from
// zero (plain or gradient filled, optionally on a shadow), the value labels above or inside the
// bars, and the x axis with its labels, grid lines and axis line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart<BarData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    private int mMaxVisibleCount = 100;
    private boolean mPinchZoomEnabled;
    private boolean mDrawGridBackground;
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBarRect = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    /**
     * The left and right y axes are only created and returned here, and no code in this stub reads
     * their settings or draws them, whereas MPAndroidChart's BarChart draws both y axes with their
     * labels and grid lines by default.
     */
    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Draws a grey full-height shadow behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** Value labels are drawn only while the chart holds fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** The stand-in draws the whole data range and does not zoom, so this is only kept. */
    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /**
     * This stub has no touch handling and draws no highlight, so tapping a bar highlights nothing,
     * unlike MPAndroidChart, where a tap highlights the bar under the finger by default.
     */
    @Override
    protected void drawData(Canvas canvas) {
        float barWidth = mData.getBarWidth();
        float xMin = mData.getXMin() - barWidth / 2;
        float xMax = mData.getXMax() + barWidth / 2;
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = Math.max(0f, mData.getYMax());
        // 10% head room above the tallest bar, for its value label.
        yMax += (yMax - yMin) * 0.1f;
        if (yMax == yMin) {
            yMax = yMin + 1;
        }

        mAxisPaint.setTextSize(dp(10));
        mAxisPaint.setTextAlign(Paint.Align.CENTER);
        float labelHeight = mXAxis.isEnabled() ? mAxisPaint.getFontSpacing() + dp(5) : 0;
        boolean labelsAtBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float left = getPaddingLeft() + dp(10);
        float right = getWidth() - getPaddingRight() - dp(10);
        float top = getPaddingTop() + dp(10) + (labelsAtBottom ? 0 : labelHeight);
        float bottom = getHeight() - getPaddingBottom() - dp(10) - (labelsAtBottom ? labelHeight : 0);
        float scaleX = (right - left) / (xMax - xMin);
        float scaleY = (bottom - top) / (yMax - yMin);

        if (mDrawGridBackground) {
            mBarPaint.setShader(null);
            mBarPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, mBarPaint);
        }

        if (mXAxis.isEnabled()) {
            mAxisPaint.setStrokeWidth(dp(1));
            mAxisPaint.setColor(Color.GRAY);
            float granularity = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : 1f;
            for (float x = (float) Math.ceil(xMin / granularity) * granularity; x <= xMax; x += granularity) {
                float px = left + (x - xMin) * scaleX;
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mAxisPaint.setColor(Color.GRAY);
                    canvas.drawLine(px, top, px, bottom, mAxisPaint);
                }
                String label = mXAxis.getValueFormatter() != null
                        ? mXAxis.getValueFormatter().getFormattedValue(x) : formatValue(x);
                mAxisPaint.setColor(mXAxis.getTextColor());
                float baseline = labelsAtBottom ? bottom + dp(5) - mAxisPaint.ascent() : top - dp(5) - mAxisPaint.descent();
                canvas.drawText(label, px, baseline, mAxisPaint);
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mAxisPaint.setColor(Color.GRAY);
                float lineY = labelsAtBottom ? bottom : top;
                canvas.drawLine(left, lineY, right, lineY, mAxisPaint);
            }
        }

        boolean drawValues = mData.getEntryCount() < mMaxVisibleCount;
        float zeroY = bottom - (0 - yMin) * scaleY;
        for (IBarDataSet set : mData.getDataSets()) {
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(dp(set.getValueTextSize()));
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float barLeft = left + (entry.getX() - barWidth / 2 - xMin) * scaleX;
                float barRight = left + (entry.getX() + barWidth / 2 - xMin) * scaleX;
                float valueY = zeroY - entry.getY() * mPhaseY * scaleY;

                if (mDrawBarShadow) {
                    mBarPaint.setShader(null);
                    mBarPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(barLeft, top, barRight, bottom, mBarPaint);
                }

                mBarRect.set(barLeft, Math.min(valueY, zeroY), barRight, Math.max(valueY, zeroY));
                int[] gradient = set.getGradientColor();
                if (gradient != null) {
                    mBarPaint.setShader(new LinearGradient(barLeft, mBarRect.bottom, barLeft, mBarRect.top,
                            gradient[0], gradient[1], Shader.TileMode.MIRROR));
                } else {
                    mBarPaint.setShader(null);
                    mBarPaint.setColor(set.getColor(i));
                }
                canvas.drawRect(mBarRect, mBarPaint);

                if (drawValues && set.isDrawValuesEnabled()) {
                    float offset = dp(4.5f);
                    boolean above = mDrawValueAboveBar == entry.getY() >= 0;
                    float baseline = above
                            ? valueY - offset - mValuePaint.descent()
                            : valueY + offset - mValuePaint.ascent();
                    canvas.drawText(formatValue(entry.getY()), (barLeft + barRight) / 2, baseline, mValuePaint);
                }
            }
        }
    }
}
