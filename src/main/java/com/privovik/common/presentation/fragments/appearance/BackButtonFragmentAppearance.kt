/*
 * Supplies the look of screens reached by forward navigation: a set of 300 ms transitions built
 * from end-edge slides and held backgrounds, a horizontal slide animation, one gray theme
 * attribute for both bar and background, and a back arrow on the toolbar. configureToolbar reads
 * the fragment's view, so it can only run once that view exists, because requireView throws
 * otherwise.
 */
package com.privovik.common.presentation.fragments.appearance

import android.view.Gravity
import androidx.appcompat.widget.Toolbar
import androidx.transition.Slide
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.CollapsingToolbarFragment
import com.privovik.common.presentation.fragments.FragmentAnimation
import com.privovik.common.presentation.fragments.FragmentTransition
import com.privovik.common.presentation.fragments.HoldBackground
import com.privovik.resources.Color

object BackButtonFragmentAppearance : FragmentAppearance {

    /**
     * The slides come first and last, with the held backgrounds between them, in
     * FragmentTransition's argument order. All four last 300 ms, so changing only one duration
     * makes the parts end at different times.
     */
    override val transition: FragmentTransition = FragmentTransition(
        Slide(Gravity.END).apply {
            duration = 300L
        },
        HoldBackground().apply {
            duration = 300L
        },
        HoldBackground().apply {
            duration = 300L
        },
        Slide(Gravity.END).apply {
            duration = 300L
        }
    )

    override val animation: FragmentAnimation = FragmentAnimation.HorizontalSlide

    override val barColor: Color.ThemeColor = Color.ThemeColor(
        R.attr.squireColorSystemGray6
    )

    override fun configureToolbar(fragment: CollapsingToolbarFragment<*, *, *>) {
        // findViewById returns null when the layout has no R.id.toolbar, and the ?. calls then
        // leave the toolbar untouched.
        val toolbar: Toolbar? = fragment.requireView().findViewById(R.id.toolbar)
        toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar?.setNavigationOnClickListener {
            // The click runs whatever backPressAction returns at click time; a null result makes
            // the arrow do nothing.
            fragment.backPressAction()?.invoke()
        }
    }

    override val backgroundColor: Color.ThemeColor = Color.ThemeColor(
        R.attr.squireColorSystemGray6
    )
}
