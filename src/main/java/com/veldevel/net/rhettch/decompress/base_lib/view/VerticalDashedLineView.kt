/*
 * Draws one vertical dashed line from the top to the bottom of the view, down its horizontal
 * centre.
 */
package com.veldevel.net.rhettch.decompress.base_lib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class VerticalDashedLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The paint is built once with a fixed color and a 4-pixel stroke. Each dash is 10 on and 6
     * off, so a 160-pixel-tall view shows 10 dashes.
     */
    private val paint: Paint = Paint().apply {
        color = Color.parseColor("#E19B3E") // 你也可以用 0xFFE19B3E
        style = Paint.Style.STROKE
        strokeWidth = 4f
        isAntiAlias = true
        pathEffect = DashPathEffect(
            floatArrayOf(10f, 6f), // 虚线长度 10, 空隙 6
            0f
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // This is float division, so an odd width such as 9 centres the line at 4.5.
        val x = width / 2f
        canvas.drawLine(
            x,
            0f,
            x,
            height.toFloat(),
            paint
        )
    }
}
