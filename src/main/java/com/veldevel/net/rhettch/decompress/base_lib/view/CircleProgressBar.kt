/*
 * Draws a ring with a progress arc over it. Radius, stroke width, maximum and colors come from the
 * CircleProgressbar styleable attributes. The init block reads the attributes before setting up
 * the paints, because the paints copy those values. setProgress stores the value and posts a
 * redraw. onDraw sweeps the arc clockwise from the top of the ring by currentProgress /
 * totalProgress of a full turn.
 */
package com.veldevel.net.rhettch.decompress.base_lib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.veldevel.net.rhettch.decompress.base_lib.R

class CircleProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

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
        // The defaults are radius 80, max 100 and stroke 10. Both colors default to the same
        // opaque red, so without both color attributes the progress arc cannot be told apart from
        // the background.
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
        // This reads strokeWidth and the colors, so it only works after initAttrs has run.
        ringPaint.apply {
            isAntiAlias = true
            isDither = true
            color = ringColor
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND

            strokeWidth = this@CircleProgressBar.strokeWidth
        }

        backgroundPaint.apply {
            isAntiAlias = true
            isDither = true
            color = ringBgColor
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND

            strokeWidth = this@CircleProgressBar.strokeWidth
        }
    }

    override fun onDraw(canvas: Canvas) {
        // width / 2 is integer division before radius is subtracted. For example, a width of 201
        // centres at 100.
        val oval = RectF(
            width / 2 - radius,
            height / 2 - radius,
            width / 2 + radius,
            height / 2 + radius
        )
        canvas.drawOval(oval, backgroundPaint)
        // A negative progress draws only the background ring.
        if (currentProgress >= 0) {
            canvas.drawArc(oval, 0f, 0f, false, ringPaint)
            // For example, 25 of 100 gives 90°, which sweeps from -90 (the top) to 0 (the right).
            val angle = (currentProgress.toFloat() / totalProgress) * 360
            canvas.drawArc(oval, -90F, angle, false, ringPaint)
        }
    }

    /**
     * 设置进度
     */
    fun setProgress(currentProgress: Int) {
        // postInvalidate lets this be called from a thread other than the UI thread.
        this.currentProgress = currentProgress
        postInvalidate()//强制刷新
    }

}
