/*
 * Collapsing-toolbar fragment base whose back-press action is fixed to the subclass's
 * onCrossClicked. The appearance defaults to the cross-button appearance, but callers may pass any
 * FragmentAppearance.
 */
package com.privovik.common.presentation.fragments

import androidx.annotation.LayoutRes
import com.privovik.common.presentation.fragments.appearance.CrossButtonFragmentAppearance
import com.privovik.common.presentation.fragments.appearance.FragmentAppearance

abstract class CrossButtonCollapsingFragment<State : Any, Msg : Any, Deps : Any>(
    @LayoutRes contentRes: Int,
    @LayoutRes headerRes: Int,
    appearance:
        FragmentAppearance = CrossButtonFragmentAppearance,
) : CollapsingToolbarFragment<State, Msg, Deps>(contentRes, headerRes, appearance) {

    final override fun backPressAction(): (() -> Unit)? = ::onCrossClicked

    abstract fun onCrossClicked()
}
