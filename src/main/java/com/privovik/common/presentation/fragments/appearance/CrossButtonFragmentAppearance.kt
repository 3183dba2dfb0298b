/*
 * Supplies the modal look: the shared slide-and-hold transition from
 * FragmentTransition.createSlideHold, the Modal animation, one gray theme attribute for both bar
 * and background, and a close icon on the toolbar.
 */
package com.privovik.common.presentation.fragments.appearance

import androidx.appcompat.widget.Toolbar
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.CollapsingToolbarFragment
import com.privovik.common.presentation.fragments.FragmentAnimation
import com.privovik.common.presentation.fragments.FragmentTransition
import com.privovik.resources.Color

object CrossButtonFragmentAppearance : FragmentAppearance {

    override val transition: FragmentTransition = FragmentTransition.createSlideHold()

    override val animation: FragmentAnimation = FragmentAnimation.Modal

    override val barColor: Color.ThemeColor = Color.ThemeColor(
        R.attr.squireColorSystemGray5
    )

    override fun configureToolbar(fragment: CollapsingToolbarFragment<*, *, *>) {
        // The toolbar is wired as in the back-button appearance but with a close icon; it needs
        // the fragment view to exist and skips the toolbar when the layout has no R.id.toolbar.
        val toolbar: Toolbar? = fragment.requireView().findViewById(R.id.toolbar)
        toolbar?.setNavigationIcon(R.drawable.ic_close_v3)
        toolbar?.setNavigationOnClickListener {
            // A null backPressAction leaves the close button inert.
            fragment.backPressAction()?.invoke()
        }
    }

    override val backgroundColor: Color.ThemeColor = Color.ThemeColor(
        R.attr.squireColorSystemGray5
    )
}
