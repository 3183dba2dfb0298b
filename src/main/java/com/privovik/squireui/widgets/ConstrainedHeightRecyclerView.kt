/*
 * Caps a RecyclerView's height at maxHeight by measuring it with an AT_MOST spec, so it wraps its
 * content up to that limit.
 */
package com.privovik.squireui.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.privovik.squireui.R

open class ConstrainedHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var maxHeight = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConstrainedHeightRecyclerView)
        // MATCH_PARENT and WRAP_CONTENT come back as negative constants, so, like 0, they leave
        // the height unconstrained.
        maxHeight = typedArray.getLayoutDimension(0, maxHeight)
        typedArray.recycle()
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // When set, the parent's height spec is discarded entirely. For example, maxHeight 300
        // measures at most 300px, whatever the parent offered.
        val heightSpec = if (maxHeight > 0) {
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        } else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
