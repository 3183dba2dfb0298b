package com.privovik.squire.ribs.utility.permissions_request

import a9.n_2
import android.os.Parcelable
import rib.build.d_2
import kotlinx.parcelize.Parcelize
import l9.f_2
import ms.l0_2

/**
 * Starts on Content.Default, the only configuration defined.
 */
class PermissionsRequestRouter(
    buildParams: d_2,
    transitionHandler: f_2? = null,
) : n_2<PermissionsRequestRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    l0_2.y,
    transitionHandler,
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
     * Every configuration resolves to the same routing result, so no child is ever attached.
     */
    override fun a(configuration: Configuration): c9.d_2 {
        return c9.c_2()
    }
}
