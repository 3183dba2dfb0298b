package com.privovik.squire.ribs.booking_flow.agreement_prompts

import a9.n_2
import android.os.Parcelable
import rib.build.d_2
import kotlinx.parcelize.Parcelize
import l9.f_2

class AgreementPromptsRouter(
    buildParams: d_2,
    transitionHandler: f_2? = null
) : n_2<AgreementPromptsRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    transitionHandler
) {
    /**
     * Only Content.Default exists; the Overlay and Permanent groups have no members yet.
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
     * Every configuration resolves to the same c9.c_2, so no child is attached for any route.
     */
    override fun a(configuration: Configuration): c9.d_2 =
        when (configuration) {
            Configuration.Content.Default ->
                c9.c_2()
            else ->
                c9.c_2()
        }
}
