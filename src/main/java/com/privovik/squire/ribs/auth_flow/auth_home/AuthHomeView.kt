package com.privovik.squire.ribs.auth_flow.auth_home

import io.reactivex.ObservableSource as r_2
import com.badoo.ribs.core.view.RibView as a_2
import com.badoo.ribs.core.view.ViewFactory as b_2
import io.reactivex.functions.Consumer as e_2

interface AuthHomeView : a_2,
    r_2<com.privovik.squire.ribs.auth_flow.auth_home.feature.AuthHomeFeature.Wish>,
    e_2<AuthHomeView.ViewModel> {

    /**
     * Only these two fields are rendered. showGoogleSignIn is computed by AuthHomeFeature.
     */
    data class ViewModel(
        val showGoogleSignIn: Boolean,
        val processing: Boolean,
    )

    interface Factory : b_2<Void?, AuthHomeView>
}
