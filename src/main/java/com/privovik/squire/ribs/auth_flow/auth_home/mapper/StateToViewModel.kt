/*
 * Builds the auth home view model from feature state by copying whether to show the Google Play
 * option and the processing value, in that order.
 */
package com.privovik.squire.ribs.auth_flow.auth_home.mapper

import com.privovik.squire.ribs.auth_flow.auth_home.AuthHomeView
import com.privovik.squire.ribs.auth_flow.auth_home.feature.AuthHomeFeature

object StateToViewModel : (AuthHomeFeature.State) -> AuthHomeView.ViewModel {
    override fun invoke(
        state: AuthHomeFeature.State
    ): AuthHomeView.ViewModel {
        return AuthHomeView.ViewModel(
            state.shouldShowGooglePlay,
            state.processing
        )
    }
}
