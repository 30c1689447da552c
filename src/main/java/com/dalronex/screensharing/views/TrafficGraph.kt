/*
 * Plots a list of values as a polyline spanning the view's width, scaled so the largest value
 * reaches the top; setValues swaps the list and invalidates the view to redraw it.
 */
package com.dalronex.screensharing.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Draws the values it is given as a line, scaled to the largest of them. */
class TrafficGraph(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var values: List<Long> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(33, 150, 243)
        strokeWidth = 4f
    }

    fun setValues(values: List<Long>) {
        this.values = values
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (values.size < 2) return
        // The floor of 1 avoids dividing by zero, so an all-zero list draws along the bottom.
        val max = maxOf(values.maxOrNull()!!, 1L).toFloat()
        val step = width.toFloat() / (values.size - 1)
        // Example: height 100, max 200 and value 50 give y = 75.
        val y = { i: Int -> height - values[i] / max * height }
        for (i in 1 until values.size) {
            canvas.drawLine((i - 1) * step, y(i - 1), i * step, y(i), paint)
        }
    }
}
