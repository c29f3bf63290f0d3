/*
 * Draws a scrolling bar chart from the 30 most recent voice levels. Each setVoiceSize call shifts
 * the values one slot left, dropping the oldest, and puts the new value on the right. quit zeroes
 * all the values, and both calls redraw the view.
 */
package com.veldevel.net.rhettch.decompress.chuanru.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 录音波纹：每次 setVoiceSize 推入一根新柱（0..300），quit 后回到静止
 */
class VoiceWaveView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint().apply {
        color = Color.parseColor("#FF5A5F")
        isAntiAlias = true
    }
    private val sizes = IntArray(30)

    fun setVoiceSize(size: Int) {
        System.arraycopy(sizes, 1, sizes, 0, sizes.size - 1)
        sizes[sizes.size - 1] = size
        invalidate()
    }

    fun quit() {
        sizes.fill(0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val slot = width.toFloat() / sizes.size
        val mid = height / 2f
        sizes.forEachIndexed { i, size ->
            // A silent bar keeps 2px so the line stays visible.
            val half = maxOf(1f, size.coerceAtMost(300) / 300f * mid)
            // Each bar is half a slot wide and centred vertically. With width 300 and height 200,
            // slot is 10 and mid is 100, so a size of 150 at index 1 spans x 12.5 to 17.5 and y 50
            // to 150. Sizes above 300 draw at full height, and negative sizes draw like silent
            // bars.
            canvas.drawRect(i * slot + slot / 4, mid - half, (i + 1) * slot - slot / 4, mid + half, paint)
        }
    }
}
