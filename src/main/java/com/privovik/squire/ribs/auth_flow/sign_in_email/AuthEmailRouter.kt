package com.privovik.squire.ribs.auth_flow.sign_in_email

import a9.n_2
import android.os.Parcelable
import rib.build.d_2
import kotlinx.parcelize.Parcelize
import l9.f_2
import ms.l0_2

/**
 * Starts on the default content configuration, the only configuration defined.
 */
class AuthEmailRouter(
    buildParams: d_2,
    transitionHandler: f_2<Configuration>? = null
) : n_2<Configuration>(
    buildParams,
    Configuration.Content.Default,
    l0_2.y,
    transitionHandler
) {
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }

        sealed class Overlay : Configuration()
        sealed class Permanent : Configuration()
    }

    /**
     * Every configuration resolves to the same result, so no child is attached for any of them.
     */
    override fun a(configuration: Configuration): c9.d_2 {
        return c9.c_2()
    }
}
