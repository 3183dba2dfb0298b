package com.privovik.squire.ribs.profile_flow.choose_picture

import a9.n_2
import android.os.Parcelable
import rib.build.d_2
import kotlinx.parcelize.Parcelize
import l9.f_2
import ms.l0_2

class ChoosePictureRouter(
    buildParams: d_2,
    transitionHandler: f_2? = null,
) : n_2<ChoosePictureRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    l0_2.y,
    transitionHandler,
) {
    /**
     * Only Default exists; Overlay and Permanent have no subclasses yet.
     */
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }

        sealed class Overlay : Configuration()

        sealed class Permanent : Configuration()
    }

    /**
     * Every configuration resolves to the same resolution, so routing never attaches a child.
     */
    override fun a(configuration: Configuration): c9.d_2 = c9.c_2()
}
