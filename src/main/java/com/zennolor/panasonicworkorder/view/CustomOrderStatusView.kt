/*
 * Draws a horizontal row of equal circular steps joined by short lines. Each circle holds its
 * status text, with an optional name and time below it. onMeasure derives one item width from the
 * available width and the item count. onDraw paints every step twice: first in the plain style,
 * then in a highlighted style clipped to a rectangle whose right edge, mCurrentStep, an animator
 * sweeps from 0 to the measured width. setDatas and size changes restart that sweep, so
 * highlighted steps fill in from left to right.
 */
package com.zennolor.panasonicworkorder.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import com.zennolor.panasonicworkorder.R

class CustomOrderStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    private val mNameTextColor = Color.parseColor("#333333")
    private val mTimeTextColor = Color.parseColor("#999999")
    private val mStatusNormalColor = Color.parseColor("#343434")
    private val mStatusCheckedColor = Color.WHITE
    private val mCircleBgColor = Color.parseColor("#f7f9fb")
    private val mCircleStrokeColor = Color.parseColor("#e6e8f6")
    private val mLineNormalColor = Color.parseColor("#e7e7e7")

    private val mGradientStartColor = Color.parseColor("#5399FC")
    private val mGradientEndColor = Color.parseColor("#3C64FF")

    /**
     * Sizes are converted from dp once at construction; mLineSpace is the gap on each side of a
     * connector, so the pitch from one step to the next is mItemWidth + 2 * mLineSpace +
     * mLineWidth.
     */
    private val mLineWidth = dp2px(18f)
    private val mLineHeight = dp2px(1f)
    private val mLineSpace = dp2px(13f)
    private val mNameTopSpace = dp2px(13f)
    private val mTimeTopSpace = dp2px(7f)

    /**
     * Inset of the status badge from the circle's right edge; it also moves the badge below the
     * circle and extends the highlight clip by the same amount.
     */
    private val mCheckStatusRightSpace = dp2px(5f)

    private val mNameRect = Rect()
    private val mTimeRect = Rect()

    private val mStatusPaint = Paint()
    private val mNamePaint = Paint()
    private val mTimePaint = Paint()
    private val mNormalBgPaint = Paint()
    private val mNormalStrokePaint = Paint()
    private val mChangeBgPaint = Paint()

    private var mClipRect = Rect()

    private val mFinishBitmap =
        BitmapFactory.decodeResource(resources, R.mipmap.process_finish)

    private val mUnFinishBitmap =
        BitmapFactory.decodeResource(resources, R.mipmap.process_unfinish)

    /**
     * Width of the finish bitmap, used to place both badge bitmaps horizontally and vertically.
     */
    private val mBitmapWidth = mFinishBitmap.width

    /**
     * Diameter of each circle in pixels; stays 0 until a measure pass sees data, and onDraw draws
     * nothing while it is 0.
     */
    private var mItemWidth = 0f

    private var mDatas: List<StatusData> = ArrayList()

    private var mAnimator: ValueAnimator? = null

    /**
     * Right edge of the highlight clip in pixels; the setter invalidates, so every animator update
     * triggers a redraw.
     */
    private var mCurrentStep = 0
        set(value) {
            field = value
            invalidate()
        }

    init {

        mStatusPaint.apply {
            isAntiAlias = true
            isDither = true
            textSize = sp2px(15f)
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
            color = mStatusNormalColor
        }

        mNamePaint.apply {
            isAntiAlias = true
            isDither = true
            color = mNameTextColor
            textSize = sp2px(14f)
            textAlign = Paint.Align.CENTER
        }

        mTimePaint.apply {
            isAntiAlias = true
            isDither = true
            color = mTimeTextColor
            textSize = sp2px(12f)
            textAlign = Paint.Align.CENTER
        }

        mNormalBgPaint.apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
            style = Paint.Style.FILL
        }

        mNormalStrokePaint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = mLineHeight
        }

        mChangeBgPaint.apply {
            isAntiAlias = true
            isDither = true
        }

    }

    private fun dp2px(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        )
    }

    private fun sp2px(sp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp, resources.displayMetrics
        )
    }

    /**
     * Takes the full width from the spec whatever its mode, and derives height from the circle
     * diameter plus the name and time text rows.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Bounds of one sample character set the reserved height of the name and time rows, even
        // for items with no text.
        mNamePaint.getTextBounds("我", 0, 1, mNameRect)
        mTimePaint.getTextBounds("我", 0, 1, mTimeRect)
        // Computed only once; for example, width 1080 at density 3 gives mLineSpace 39 and
        // mLineWidth 54, so three items get (1080 - (39*2 + 54)*2) / 3 = 272 px each.
        if (mItemWidth == 0f && mDatas.isNotEmpty()) {
            mItemWidth = (width - (mLineSpace * 2 + mLineWidth) * (mDatas.size - 1)) / mDatas.size
        }
        val height = mItemWidth + mNameTopSpace + mTimeTopSpace + mNameRect.height() +
                mTimeRect.height()

        setMeasuredDimension(width, height.toInt())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        startAnimator()
    }

    private fun startAnimator() {
        mCurrentStep = 0
        mAnimator?.cancel()
        // The animator is built once and reused, so its end value stays the width seen at that
        // time; when measuredWidth is still 0 and no animator exists, nothing starts and the
        // highlight clip stays empty.
        if (measuredWidth > 0 && mAnimator == null) {
            mAnimator = ObjectAnimator.ofInt(0, measuredWidth)
            mAnimator?.addUpdateListener {
                mCurrentStep = it.animatedValue as Int
            }

            mAnimator?.duration = 800
            mAnimator?.interpolator = LinearInterpolator()
        }
        mAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mAnimator?.cancel()
        // Cleared so that a later startAnimator builds a fresh animator after the view is attached
        // again.
        mAnimator = null
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn until data is set and a measure pass has produced an item width.
        if (mDatas.isEmpty() || mItemWidth <= 0f) {
            return
        }

        for (i in mDatas.indices) {
            drawItem(canvas, i, i != mDatas.size - 1)
            mClipRect.left = 0
            mClipRect.top = 0
            // The clip covers only the circle row plus the badge overhang, so the highlight pass
            // never repaints the name and time text below.
            mClipRect.bottom = (mItemWidth + mCheckStatusRightSpace).toInt()
            mClipRect.right = mCurrentStep

            canvas?.save()
            canvas?.clipRect(mClipRect)
            drawAnimatorItem(canvas, i, i != mDatas.size - 1)
            canvas?.restore()
        }
    }

    private fun drawAnimatorItem(canvas: Canvas?, position: Int, isDrawLine: Boolean) {
        val data: StatusData = mDatas[position]
        // The circle centre moves one pitch per item; in the 272 px example, the second item's
        // centre is 136 + 404 = 540.
        var cx = mItemWidth / 2 + (mItemWidth + mLineSpace * 2 + mLineWidth) * position
        val cy = mItemWidth / 2
        // checkStatus 1 paints a gradient circle, a gradient-coloured connector, white status text
        // and the finish badge; 0 paints only the unfinished badge; any other value, including the
        // default -1, adds nothing.
        if (data.checkStatus == 1) {
            val shader = LinearGradient(
                cx - mItemWidth / 2, 0f, cx + mItemWidth / 2, 0f,
                arrayOf(mGradientStartColor, mGradientEndColor).toIntArray(), null, Shader.TileMode.REPEAT
            )
            mChangeBgPaint.shader = shader

            canvas?.drawCircle(cx, cy, mItemWidth / 2, mChangeBgPaint)

            // The connector starts mLineSpace past this circle's right edge and spans mLineWidth,
            // so it ends mLineSpace before the next circle.
            val lineStartX = mItemWidth + mLineSpace + position *
                    (mItemWidth + mLineSpace * 2 + mLineWidth)
            val lineStartY = mItemWidth / 2 - mLineHeight / 2
            if (isDrawLine) {
                mNormalStrokePaint.color = mGradientEndColor
                mNormalStrokePaint.style = Paint.Style.FILL
                canvas?.drawLine(
                    lineStartX, lineStartY, lineStartX + mLineWidth, lineStartY,
                    mNormalStrokePaint
                )
            }

            mStatusPaint.color = mStatusCheckedColor
            val statusFnMetrics = mStatusPaint.getFontMetrics()
            val statusFontHeight = statusFnMetrics.bottom - statusFnMetrics.top
            // This offset puts the text's vertical middle on the circle centre: half the font
            // height minus the descent below the baseline.
            val statusScrollY = statusFontHeight / 2 - statusFnMetrics.bottom
            canvas?.drawText(data.status, cx, mItemWidth / 2 + statusScrollY, mStatusPaint)

            // The badge sits inside the circle's right edge by mCheckStatusRightSpace; its top is
            // mBitmapWidth above the circle bottom, shifted down by that same space.
            cx = cx + mItemWidth / 2 - mBitmapWidth - mCheckStatusRightSpace
            canvas?.drawBitmap(mFinishBitmap, cx, mItemWidth - mBitmapWidth + mCheckStatusRightSpace, null)

        } else if (data.checkStatus == 0) {
            cx = cx + mItemWidth / 2 - mBitmapWidth - mCheckStatusRightSpace
            canvas?.drawBitmap(mUnFinishBitmap, cx, mItemWidth - mBitmapWidth + mCheckStatusRightSpace, null)
        }
    }

    private fun drawItem(canvas: Canvas?, position: Int, isDrawLine: Boolean) {
        val data: StatusData = mDatas[position]

        val cx = mItemWidth / 2 + (mItemWidth + mLineSpace * 2 + mLineWidth) * position
        val cy = mItemWidth / 2
        mNormalStrokePaint.color = mCircleBgColor
        mNormalStrokePaint.style = Paint.Style.FILL
        canvas?.drawCircle(cx, cy, mItemWidth / 2, mNormalBgPaint)

        mNormalStrokePaint.color = mCircleStrokeColor
        mNormalStrokePaint.style = Paint.Style.STROKE
        // The radius is reduced by half the stroke width, so the outline stays within the circle's
        // diameter.
        canvas?.drawCircle(cx, cy, mItemWidth / 2 - mLineHeight / 2, mNormalStrokePaint)

        val lineStartX = mItemWidth + mLineSpace + position *
                (mItemWidth + mLineSpace * 2 + mLineWidth)
        val lineStartY = mItemWidth / 2 - mLineHeight / 2
        // Only items before the last get a connector, because onDraw passes false for the final
        // index.
        if (isDrawLine) {
            mNormalStrokePaint.color = mLineNormalColor
            mNormalStrokePaint.style = Paint.Style.FILL
            canvas?.drawLine(
                lineStartX, lineStartY, lineStartX + mLineWidth, lineStartY,
                mNormalStrokePaint
            )
        }

        mStatusPaint.color = mStatusNormalColor
        val statusFnMetrics = mStatusPaint.getFontMetrics()
        val statusFontHeight = statusFnMetrics.bottom - statusFnMetrics.top
        val statusScrollY = statusFontHeight / 2 - statusFnMetrics.bottom
        canvas?.drawText(data.status, cx, mItemWidth / 2 + statusScrollY, mStatusPaint)

        var startX: Float
        var startY: Float
        // Name and time are skipped when null or empty, but their rows keep their reserved height
        // either way.
        if (!data.name.isNullOrEmpty()) {
            val nameFnMetrics = mNamePaint.getFontMetrics()
            val fontHeight = nameFnMetrics.bottom - nameFnMetrics.top
            val nameScrollY = fontHeight / 2 - nameFnMetrics.bottom
            mNamePaint.getTextBounds(data.name, 0, data.name?.length ?: 0, mNameRect)
            startX = cx
            startY = mItemWidth + mNameTopSpace + mNameRect.height() / 2 + nameScrollY
            canvas?.drawText(data.name.orEmpty(), startX, startY, mNamePaint)
        }

        if (!data.time.isNullOrEmpty()) {
            mTimePaint.getTextBounds(data.time, 0, data.time?.length ?: 0, mTimeRect)
            val nameFnMetrics = mNamePaint.getFontMetrics()
            val nameFontHeight = nameFnMetrics.bottom - nameFnMetrics.top
            val nameScrollY = nameFontHeight / 2 - nameFnMetrics.bottom
            startX = cx
            // Time goes below the name row, mTimeTopSpace further down, using the name height last
            // stored in mNameRect.
            startY = mItemWidth + mNameTopSpace + mTimeTopSpace + mNameRect.height() +
                    mTimeRect.height() / 2 + nameScrollY

            canvas?.drawText(data.time.orEmpty(), startX, startY, mTimePaint)
        }
    }

    fun setDatas(data: List<StatusData>) {
        mDatas = data
        // A layout is requested before the first measure or while the item width is unset; once
        // set, the item width is not recomputed for later data.
        if (measuredWidth == 0 || measuredHeight == 0 || mItemWidth == 0f) {
            requestLayout()
        }
        // Each call restarts the reveal from 0, even when the data has not changed.
        startAnimator()
    }

    /**
     * One step: status is drawn inside the circle, name and time below it, and checkStatus selects
     * the highlight that drawAnimatorItem applies.
     */
    data class StatusData(val status: String, var name: String? = "", var time: String? = "",
                          var checkStatus: Int = -1)

}
