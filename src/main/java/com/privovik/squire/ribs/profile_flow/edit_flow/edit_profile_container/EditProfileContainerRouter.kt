package com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container

import a9.n_2
import android.os.Parcelable
import rib.build.d_2
import rib.build.f_2
import kotlinx.parcelize.Parcelize

/**
 * Both step builders are needed because each permanent configuration resolves to one of them.
 */
class EditProfileContainerRouter(
    buildParams : d_2,
    private val firstStepBuilder : f_2,
    private val secondStepBuilder : f_2,
    transitionHandler : l9.f_2? = null
) : n_2<EditProfileContainerRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    // both steps stay attached permanently; the content slot stays empty
    listOf(
        Configuration.Permanent.FirstStep,
        Configuration.Permanent.SecondStep
    ),
    transitionHandler
) {
    @Parcelize
    sealed class Configuration : Parcelable {
        sealed class Permanent : Configuration() {
            @Parcelize
            object FirstStep : Permanent()

            @Parcelize
            object SecondStep : Permanent()
        }
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }
        /**
         * Overlay has no subtypes, so the when expression needs no branch for it.
         */
        sealed class Overlay : Configuration()
    }

    /**
     * Default resolves to an empty resolution, and each permanent step resolves to a lazy build
     * with its own builder.
     */
    override fun a(configuration : Configuration): c9.d_2 {
        return when (configuration) {
            is Configuration.Content.Default -> c9.c_2()
            is Configuration.Permanent.FirstStep -> c9.b_2 { firstStepBuilder.c(it) }
            is Configuration.Permanent.SecondStep -> c9.b_2 { secondStepBuilder.c(it) }
        }
    }
}
