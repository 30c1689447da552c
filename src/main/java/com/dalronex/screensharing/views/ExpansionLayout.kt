package com.dalronex.screensharing.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A section that shows its content when expanded and hides it when collapsed; it starts collapsed. */
class ExpansionLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var isExpanded = false
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        visibility = GONE
    }

    fun toggle() {
        isExpanded = !isExpanded
        visibility = if (isExpanded) VISIBLE else GONE
    }
}
