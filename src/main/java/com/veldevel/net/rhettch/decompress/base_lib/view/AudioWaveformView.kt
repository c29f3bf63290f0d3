/*
 * Draws three sine waves across the full width of the view, each with its own color, amplitude,
 * wavelength and speed factor. These are kept in four parallel lists that are filled once at
 * construction. onDraw rebuilds one shared Path per wave, centred vertically and shifted by
 * phaseShift times that wave's speed. startWaveAnimation drives phaseShift from 0 to 2π every 800
 * ms, repeating forever, and invalidates on each frame; stopWaveAnimation cancels it. Detaching
 * cancels the animator but leaves isAnimating set, so reattaching restarts the same animator.
 */
package com.veldevel.net.rhettch.decompress.base_lib.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.sin

class AudioWaveformView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Index i in all four lists describes one wave, so the lists must stay the same length.
     */
    private val wavePaints = mutableListOf<Paint>()
    private val waveAmplitudes = mutableListOf<Float>()
    private val waveLengths = mutableListOf<Int>()
    private val waveSpeeds = mutableListOf<Float>()
    private var phaseShift = 0f
    private val wavePath = Path()
    private var animator: ValueAnimator? = null

    // 是否动画中
    var isAnimating = false

    init {
        // 初始化多条波浪
        initializeWaves(
            colors = listOf(Color.BLUE, Color.CYAN, Color.MAGENTA),
            amplitudes = listOf(50f, 30f, 40f),
            waveLengths = listOf(300, 400, 500),
            speeds = listOf(0.5f, 0.48f, 0.55f)
        )
    }

    private fun initializeWaves(
        colors: List<Int>,
        amplitudes: List<Float>,
        waveLengths: List<Int>,
        speeds: List<Float>
    ) {
        // The loop runs over colors.indices, so each of the other lists must have at least as many
        // entries as colors, or an IndexOutOfBoundsException is thrown.
        for (i in colors.indices) {
            val paint = Paint().apply {
                color = colors[i]
                strokeWidth = 4f
                style = Paint.Style.STROKE
            }
            wavePaints.add(paint)
            this.waveAmplitudes.add(amplitudes[i])
            this.waveLengths.add(waveLengths[i])
            this.waveSpeeds.add(speeds[i])
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()

        for (i in wavePaints.indices) {
            // One Path is reused for every wave, so it is cleared first to keep the previous
            // wave's points out of it.
            wavePath.reset()
            val amplitude = waveAmplitudes[i]
            val waveLength = waveLengths[i]
            val waveSpeed = waveSpeeds[i]
            val paint = wavePaints[i]

            // The range is inclusive, so width + 1 points are plotted. When x equals waveLength,
            // the sine argument grows by 2π, so each wave repeats every waveLength pixels. For
            // example, wave 0 at x = 0 with no phase sits at height / 2.
            for (x in 0..width.toInt()) {
                val y =
                    height / 2 + amplitude * sin((2 * Math.PI * x / waveLength) + phaseShift * waveSpeed)
                        .toFloat()
                // The first point must be a moveTo so the subpath starts at the left edge instead
                // of joining the origin.
                if (x == 0) {
                    wavePath.moveTo(x.toFloat(), y)
                } else {
                    wavePath.lineTo(x.toFloat(), y)
                }
            }
            canvas.drawPath(wavePath, paint)
        }
    }

    fun startWaveAnimation() {
        // This guard stops a second animator from being created while one is running.
        if (isAnimating) return
        isAnimating = true
        // Each wave's offset reaches 2π times its speed. For speed 0.5, that is π at the end of a
        // cycle.
        animator = ValueAnimator.ofFloat(0f, (2 * Math.PI).toFloat()).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                phaseShift = it.animatedValue as Float
                invalidate()
            }
        }
        animator?.start()
    }

    fun stopWaveAnimation() {
        animator?.cancel()
        isAnimating = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resume the wave if it was running when the view left its window.
        if (isAnimating && animator?.isStarted == false) animator?.start()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
