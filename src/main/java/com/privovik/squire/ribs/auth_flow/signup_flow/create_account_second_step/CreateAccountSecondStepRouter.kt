package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step

import com.badoo.ribs.routing.router.Router as n_2
import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams as d_2
import com.badoo.ribs.routing.action.NoopRoutingAction as c_2
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.transition.TransitionHandler as f_2
import com.badoo.ribs.routing.action.RoutingAction

/**
 * Starts on Content.Default, the only configuration defined, so there are no child routes.
 */
class CreateAccountSecondStepRouter(
    buildParams: d_2,
    transitionHandler: f_2? = null
) : n_2<CreateAccountSecondStepRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    transitionHandler
) {

    // every configuration resolves to the same empty resolution
    override fun resolveConfiguration(configuration: Configuration): RoutingAction = c_2()

    /**
     * Permanent and Overlay have no subtypes yet; any added one must be Parcelable to survive
     * state saving.
     */
    sealed class Configuration : Parcelable {
        sealed class Permanent : Configuration()
        sealed class Overlay : Configuration()
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }
    }
}
