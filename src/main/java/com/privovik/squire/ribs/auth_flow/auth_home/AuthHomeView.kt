/*
 * Describes the auth home view. It emits AuthHomeFeature wishes directly as its events and
 * consumes a view model saying whether to show Google sign-in and whether work is in progress.
 */
package com.privovik.squire.ribs.auth_flow.auth_home

import io.reactivex.ObservableSource
import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.core.view.ViewFactory
import io.reactivex.functions.Consumer

interface AuthHomeView : RibView,
    ObservableSource<com.privovik.squire.ribs.auth_flow.auth_home.feature.AuthHomeFeature.Wish>,
    Consumer<AuthHomeView.ViewModel> {

    data class ViewModel(
        val showGoogleSignIn: Boolean,
        val processing: Boolean,
    )

    /**
     * The factory takes no creation parameter, which is why the builder invokes it with null.
     */
    interface Factory : ViewFactory<Void?, AuthHomeView>
}
