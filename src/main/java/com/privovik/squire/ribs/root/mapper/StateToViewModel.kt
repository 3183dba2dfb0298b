/*
 * Builds the root view model from feature state by copying ribViewVisible into viewVisible; no
 * other state field reaches the view.
 */
package com.privovik.squire.ribs.root.mapper

import com.privovik.squire.ribs.root.RootView
import com.privovik.squire.ribs.root.feature.RootFeature
import javax.inject.Inject

internal class StateToViewModel
@Inject
constructor() : (RootFeature.State) -> RootView.ViewModel {
    override fun invoke(state: RootFeature.State): RootView.ViewModel =
        RootView.ViewModel(viewVisible = state.ribViewVisible)
}
