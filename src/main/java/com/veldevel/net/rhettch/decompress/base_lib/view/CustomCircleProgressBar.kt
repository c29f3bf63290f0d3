/*
 * Draws a background ring and a clockwise progress arc that starts at the top, using the same
 * CircleProgressbar attributes as CircleProgressBar. Attributes are read once in init, and the two
 * paints are then set up from them, so the order of the two calls matters. setProgress updates the
 * value and schedules a redraw. The sweep angle is currentProgress / totalProgress × 360.
 */
package com.veldevel.net.rhettch.decompress.base_lib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.veldevel.net.rhettch.decompress.base_lib.R

class CustomCircleProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var radius: Float = 0F//默认圆环半径
    private var totalProgress: Int = 100//进度最大值
    private var currentProgress: Int = 0//当前进度
    private var strokeWidth: Float = 0F//圆环宽度
    private var ringBgColor: Int = 0 //圆环背景色
    private var ringColor: Int = 0 //进度色
    private val ringPaint = Paint()
    private val backgroundPaint = Paint()

    init {
        initAttrs(context, attrs)
        initVariable()
    }

    /**
     * 初始化自定义属性
     */
    private fun initAttrs(context: Context, attrs: AttributeSet) {
        // Unset attributes fall back to radius 80, max 100 and stroke 10. Both colors fall back to
        // opaque red, so the ring and the arc look the same unless the colors are set.
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CircleProgressbar, 0, 0)
        radius = typedArray.getDimension(R.styleable.CircleProgressbar_radius, 80F)
        totalProgress = typedArray.getInteger(R.styleable.CircleProgressbar_max, 100)
        strokeWidth = typedArray.getDimension(R.styleable.CircleProgressbar_progressStrokeWidth, 10F)
        ringColor = typedArray.getColor(R.styleable.CircleProgressbar_ringColor, 0xFFFF0000.toInt())
        ringBgColor = typedArray.getColor(R.styleable.CircleProgressbar_ringBgColor, 0xFFFF0000.toInt())
        typedArray.recycle()
    }

    /**
     * 初始化画笔
     */
    private fun initVariable() {
        // These paints copy the fields filled by initAttrs, which is why initAttrs runs first.
        ringPaint.apply {
            isAntiAlias = true
            isDither = true
            color = ringColor
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND

            strokeWidth = this@CustomCircleProgressBar.strokeWidth
        }

        backgroundPaint.apply {
            isAntiAlias = true
            isDither = true
            color = ringBgColor
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND

            strokeWidth = this@CustomCircleProgressBar.strokeWidth
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The centre uses integer halves of width and height. For example, a height of 51 gives a
        // centre of 25.
        val oval = RectF(
            width / 2 - radius,
            height / 2 - radius,
            width / 2 + radius,
            height / 2 + radius
        )
        canvas.drawOval(oval, backgroundPaint)
        // When progress is below zero, only the background oval is drawn.
        if (currentProgress >= 0) {
            canvas.drawArc(oval, 0f, 0f, false, ringPaint)
            // For example, 50 of 100 gives a 180° sweep, from the top down to the bottom along the
            // right side.
            val angle = (currentProgress.toFloat() / totalProgress) * 360
            canvas.drawArc(oval, -90F, angle, false, ringPaint)
        }
    }

    /**
     * 设置进度
     */
    fun setProgress(currentProgress: Int) {
        // postInvalidate queues the redraw, so callers need not be on the UI thread.
        this.currentProgress = currentProgress
        postInvalidate()//强制刷新
    }

}
