package com.privovik.squire.ribs.auth_flow.auth_home

import a9.n_2
import android.os.Parcelable
import rib.build.d_2
import c9.c_2
import kotlinx.parcelize.Parcelize
import l9.f_2

class AuthHomeRouter(
    buildParams: d_2,
    transitionHandler: f_2? = null,
) : n_2<AuthHomeRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    transitionHandler,
) {
    /**
     * Only Content.Default exists, and the router starts on it with an empty list. Permanent and
     * Overlay have no subclasses, so they are never resolved.
     */
    sealed class Configuration : Parcelable {
        sealed class Permanent : Configuration()
        sealed class Content : Configuration() {
            @Parcelize object Default : Content()
        }
        sealed class Overlay : Configuration()
    }
    override fun a(
        configuration: Configuration
    ): c9.d_2 {
        return when (configuration) {
            // This must stay exhaustive over every concrete Configuration. Adding one requires a
            // branch here.
            Configuration.Content.Default -> c_2()
        }
    }
}
