package com.privovik.squire.ribs.auth_flow.auth_home

import jr.r_2
import n9.a_2
import n9.b_2
import qr.e_2

interface AuthHomeView : a_2,
    r_2,
    e_2 {

    /**
     * Only these two fields are rendered. showGoogleSignIn is computed by AuthHomeFeature.
     */
    data class ViewModel(
        val showGoogleSignIn: Boolean,
        val processing: Boolean,
    )

    interface Factory : b_2
}
