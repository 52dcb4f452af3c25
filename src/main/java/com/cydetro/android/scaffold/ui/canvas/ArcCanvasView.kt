/*
 * Custom view that draws a stroked arc inset to stay within its bounds. Each setter stores its
 * value and invalidates, so the next onDraw uses it.
 */
package com.cydetro.android.scaffold.ui.canvas

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Draws one arc ring: from [arcStartAngle] through [arcSweepAngle] degrees, in [cvPaintColor].
 */
class ArcCanvasView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // 4dp converted to pixels; at density 2 this is 8px.
        strokeWidth = 4 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()

    var arcStartAngle: Float = 0f
        set(value) { field = value; invalidate() }

    var arcSweepAngle: Float = 0f
        set(value) { field = value; invalidate() }

    /**
     * Kept in the paint itself, so it has no field of its own.
     */
    var cvPaintColor: Int
        get() = paint.color
        set(value) { paint.color = value; invalidate() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = paint.strokeWidth / 2
        // Insets by half the stroke so the stroke stays inside the view: an 8px stroke in a
        // 100×100 view gives the oval (4, 4, 96, 96).
        oval.set(half, half, width - half, height - half)
        // useCenter false draws an open ring segment, not a pie slice.
        canvas.drawArc(oval, arcStartAngle, arcSweepAngle, false, paint)
    }
}
