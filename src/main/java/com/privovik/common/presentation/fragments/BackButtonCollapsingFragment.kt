/*
 * Collapsing-toolbar fragment base with the back-button appearance, whose back-press action is
 * always the subclass's onBackClicked.
 */
package com.privovik.common.presentation.fragments

import com.privovik.common.presentation.fragments.appearance.BackButtonFragmentAppearance

abstract class BackButtonCollapsingFragment<State : Any, Msg : Any, Deps : Any>(
    contentRes: Int,
    headerRes: Int,
) : CollapsingToolbarFragment<State, Msg, Deps>(contentRes, headerRes, BackButtonFragmentAppearance) {

    final override fun backPressAction(): (() -> Unit)? = ::onBackClicked

    abstract fun onBackClicked()
}
