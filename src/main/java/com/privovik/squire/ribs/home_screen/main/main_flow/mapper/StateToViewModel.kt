/*
 * Builds the view model from feature state. Missing names become empty strings, the initials take
 * the first character of each name, the avatar passes through unchanged, and the button state is
 * translated one-to-one into the view's own type.
 */
package com.privovik.squire.ribs.home_screen.main.main_flow.mapper

import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlowView
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature

object StateToViewModel : (MainFlowFeature.State) -> MainFlowView.ViewModel {
    override fun invoke(state: MainFlowFeature.State): MainFlowView.ViewModel {
        val firstName = state.firstName ?: ""
        val lastName = state.lastName ?: ""
        // A name that is null or empty adds nothing to the initials. For example, "Anna" with a
        // null last name gives "A".
        val firstInitial = state.firstName?.firstOrNull() ?: ""
        val lastInitial = state.lastName?.firstOrNull() ?: ""
        val initials = "${firstInitial}${lastInitial}"
        val avatarUrl = state.avatar
        // The when has no else branch, so it must cover every State.ButtonState case, and adding a
        // case fails compilation until it is mapped here.
        val buttonState = when (state.buttonState) {
            MainFlowFeature.State.ButtonState.Nothing ->
                MainFlowView.ViewModel.ButtonState.Nothing
            MainFlowFeature.State.ButtonState.SignIn ->
                MainFlowView.ViewModel.ButtonState.SignIn
            MainFlowFeature.State.ButtonState.Menu ->
                MainFlowView.ViewModel.ButtonState.Menu
        }
        return MainFlowView.ViewModel(
            firstName,
            lastName,
            initials,
            avatarUrl,
            buttonState
        )
    }
}
