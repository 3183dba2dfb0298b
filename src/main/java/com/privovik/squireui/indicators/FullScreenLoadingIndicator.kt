/*
 * Covers its area with a semi-transparent background and shows a small looping ProcessingIndicator
 * in the top end corner. All of it happens in the constructor: the indicator is created, sized,
 * set to loading and added as the only child.
 */
package com.privovik.squireui.indicators

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.dpToPx

class FullScreenLoadingIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    init {
        val loadingIndicator = ProcessingIndicator(context, attrs, defStyleAttr)
        // The bar is 80dp wide and 4dp tall; ProcessingIndicator uses FIT_XY, so its drawable is
        // stretched to exactly this size.
        val indicatorParams = FrameLayout.LayoutParams(
            resources.dpToPx(80),
            resources.dpToPx(4)
        ).apply {
            setMargins(
                0,
                resources.dpToPx(40),
                resources.dpToPx(16),
                0
            )
            gravity = Gravity.END
        }
        loadingIndicator.layoutParams = indicatorParams
        loadingIndicator.setLoading(true)
        addView(loadingIndicator)
        setBackgroundColor(ContextCompat.getColor(context, R.color.semiVisibleBackground))
    }
}
