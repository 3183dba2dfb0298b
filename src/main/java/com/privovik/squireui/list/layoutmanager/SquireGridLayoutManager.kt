/*
 * A GridLayoutManager whose scrolling can be switched off at runtime. While scrollEnabled is false
 * both scroll checks report false; otherwise they defer to the base class, which allows scrolling
 * only along the configured orientation.
 */
package com.privovik.squireui.list.layoutmanager

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager

class SquireGridLayoutManager : GridLayoutManager {
    /**
     * Read on every call to either scroll check, so changing it takes effect without a relayout or
     * new instance.
     */
    var scrollEnabled = true

    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    constructor(    context: Context,
                    attrs: AttributeSet?,
                    defStyleAttr: Int,
                    defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(    context: Context,
                    spanCount: Int,
                    orientation: Int,
                    reverseLayout: Boolean) : super(context, spanCount, orientation, reverseLayout)
    /**
     * Short-circuits, so the base check runs only while scrolling is enabled.
     */
    override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
}
