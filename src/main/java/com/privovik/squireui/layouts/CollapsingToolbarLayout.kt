/*
 * Links a MotionLayout to its parent AppBarLayout's scroll offset, turning each offset change into
 * motion progress and a matching app bar elevation. On attach the view adds itself to the parent's
 * offset listeners (the app bar skips duplicates), and it removes itself
 * on detach. Attach also looks up the collapsed title view.
 */
package com.privovik.squireui.layouts

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.dpToPx
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener as OffsetChangedListener

class CollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr), OffsetChangedListener {

    private val maxElevation = dpToPx(resources, 8)

    private var collapsedTitleView: TextView? = null

    var collapsedTitleMaxWidth: Int = -1
        set(value) {
            collapsedTitleView?.maxWidth = value
            field = value
        }

    var elevationHandlingEnabled: Boolean = true
        set(value) {
            if(!value) {
                (parent as AppBarLayout).elevation = 0f
            }
            field = value
        }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val totalScrollRange = appBarLayout.totalScrollRange
        // A zero range would divide by zero, and there is nothing to collapse anyway.
        if (totalScrollRange == 0) return
        // Example: an offset of -50 with a 200 px range gives 0.25, so the elevation is a quarter
        // of 8 dp.
        val progress = (-verticalOffset).toFloat() / totalScrollRange
        setProgress(progress)
        if (elevationHandlingEnabled) appBarLayout.elevation = maxElevation * progress
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers this layout with the parent app bar's offset listeners
        ((parent as? AppBarLayout))?.apply {
            addOnOffsetChangedListener(this@CollapsingToolbarLayout)
        }
        collapsedTitleView = findViewById(R.id.collapsedTitle)
        if (collapsedTitleMaxWidth != -1) collapsedTitleView?.maxWidth = collapsedTitleMaxWidth
    }

    override fun onDetachedFromWindow() {
        ((parent as? AppBarLayout))?.removeOnOffsetChangedListener(this)
        super.onDetachedFromWindow()
    }

}
