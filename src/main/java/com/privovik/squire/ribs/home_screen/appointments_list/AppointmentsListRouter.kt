package com.privovik.squire.ribs.home_screen.appointments_list

import a9.n_2
import android.os.Parcelable
import rib.build.d_2
import kotlinx.parcelize.Parcelize
import l9.f_2

class AppointmentsListRouter(
    buildParams: d_2,
    transitionHandler: f_2? = null
) : n_2<
    AppointmentsListRouter.Configuration,
    AppointmentsListRouter.Configuration.Content.Default,
    AppointmentsListRouter.Configuration.Overlay,
    AppointmentsListRouter.Configuration.Permanent
>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    transitionHandler
) {

    // Every configuration resolves to the same result, since this RIB has no children to route to.
    override fun a(configuration: Configuration): c9.d_2 {
        return c9.c_2()
    }

    sealed class Configuration : Parcelable {

        sealed class Permanent : Configuration()

        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }

        sealed class Overlay : Configuration()
    }
}
