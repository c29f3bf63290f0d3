package com.veldevel.net.rhettch.decompress.chuanru.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 音频波形控制
 *
 * @param context [Context] - application environment
 * @param attrs [AttributeSet]? - set of attributes attached to a tag in an XML document
 */
class AudioWaveView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint()
    private val waveList = mutableListOf<Float>()
    private var waveAmplitude = 10f

    init {
        // Set paint attributes
        paint.color = Color.BLUE
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true

        // Create list of 50 float values initialized to 0.0 amplitude
        repeat(50) {
            // The list starts with 50 bars and updateAmplitude keeps it at 50, so removeFirst
            // never meets an empty list.
            waveList.add(0.0f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Define rect width
        val rectWidth = width.toFloat() / waveList.size

        // Iterate over the wave list and draw a rectangle/bar for each element
        waveList.forEachIndexed { index, amplitude ->
            // Create left, top, right, and bottom rect coordinates and draw to canvas
            val left = index * rectWidth
            // Bars are centred vertically and the amplitude is the bar height in pixels. height /
            // 2 is integer division, so a height of 101 centres at 50.
            val top = (height / 2) - (amplitude / 2)
            // A width of 500 gives 10px slots, each holding an 8px bar.
            val right = left + rectWidth - 2 // minus 2 to give space between rects
            val bottom = (height / 2) + (amplitude / 2)
            canvas.drawRect(left, top, right, bottom, paint)
        }
    }

    /**
     * Drops the oldest amplitude, appends the new one and redraws.
     *
     * @param amplitude [Float] - audio amplitude
     */
    fun updateAmplitude(amplitude: Float) {
        waveList.removeFirst()
        waveList.add(amplitude)
        invalidate()
    }
}
