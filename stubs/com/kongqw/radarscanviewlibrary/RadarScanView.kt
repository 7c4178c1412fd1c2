// Stand-in for the radar scan view library (not served here): rings and a sweep that turns once
// per scan time while scanning, in the given colour and alpha.
package com.kongqw.radarscanviewlibrary

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

class RadarScanView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var scanColor = Color.GREEN
    private var scanAlpha = 255
    private var scanTime = 1800
    private var scanning = false

    fun setRadarScanAlpha(alpha: Int) {
        scanAlpha = alpha
        invalidate()
    }

    fun setRadarScanColor(color: Int) {
        scanColor = color
        invalidate()
    }

    fun setRadarScanTime(time: Int) {
        scanTime = time
    }

    fun startScan() {
        scanning = true
        invalidate()
    }

    fun stopScan() {
        scanning = false
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(cx, cy)
        paint.color = scanColor
        paint.alpha = scanAlpha
        paint.style = Paint.Style.STROKE
        for (ring in 1..3) {
            canvas.drawCircle(cx, cy, radius * ring / 3, paint)
        }
        if (scanning) {
            val angle = 360f * (SystemClock.uptimeMillis() % scanTime) / scanTime
            paint.style = Paint.Style.FILL
            canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, angle - 45, 45f, true, paint)
            postInvalidateOnAnimation()
        }
    }
}
