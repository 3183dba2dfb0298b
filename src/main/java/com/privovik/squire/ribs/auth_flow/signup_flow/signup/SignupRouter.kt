/*
 * Routes the signup flow by turning each saved configuration into the child RIB built for it.
 * Routing starts at Default, which shows the auth home screen, and no permanent parts are
 * declared. The other content steps and the two overlays (phone verification and sign-in flow) are
 * attached only when a routing source asks for that configuration.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup

import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.auth_flow.auth_home.AuthHomeBuilder
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowBuildParams
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowBuilder
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.CreateAccountBuilder
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.CreateAccountSecondStepBuilder
import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.SignupSetPhotoBuilder
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.VerifyCodeBuilder
import com.badoo.ribs.routing.router.Router
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.action.AttachRibRoutingAction as ChildRouting
import com.badoo.ribs.routing.action.RoutingAction as RibChild
import com.badoo.ribs.routing.transition.TransitionHandler

class SignupRouter(
    buildParams: BuildParams,
    private val authHomeBuilder: AuthHomeBuilder,
    private val createAccountBuilder: CreateAccountBuilder,
    private val signUpSecondBuilder: CreateAccountSecondStepBuilder,
    private val phoneVerificationBuilder: VerifyCodeBuilder,
    private val setPhotoBuilder: SignupSetPhotoBuilder,
    private val signInFlowBuilder: SignInFlowBuilder,
    transitionHandler: TransitionHandler? = null
) : Router<SignupRouter.Configuration>(
    buildParams = buildParams,
    initialConfiguration = Configuration.Content.Default,
    permanentParts = emptyList(),
    transitionHandler = transitionHandler
) {

    /**
     * Every configuration is Parcelable, so the routing state can be saved and restored. The
     * configurations without parameters are objects, so each has exactly one instance.
     */
    sealed class Configuration : Parcelable {

        sealed class Permanent : Configuration()

        sealed class Content : Configuration() {

            @Parcelize
            object Default : Content()

            @Parcelize
            object CreateAccount : Content()

            @Parcelize
            object StepTwo : Content()

            @Parcelize
            object SetPhoto : Content()
        }

        sealed class Overlay : Configuration() {

            @Parcelize
            object VerifyPhone : Overlay()

            /**
             * This is a data class, so two SignInFlow configurations with equal buildParams are
             * equal. Because it is Parcelized, buildParams must be a type that Parcelize can
             * write.
             */
            @Parcelize
            data class SignInFlow(val buildParams: SignInFlowBuildParams) : Overlay()
        }
    }

    /**
     * The when has no else branch, so it must stay exhaustive over the sealed hierarchy. A new
     * configuration will not compile until it gets a branch here.
     */
    override fun resolveConfiguration(configuration: Configuration): RibChild {
        return when (configuration) {
            is Configuration.Content.Default -> ChildRouting(authHomeBuilder::build)
            is Configuration.Content.CreateAccount -> ChildRouting(createAccountBuilder::build)
            is Configuration.Overlay.VerifyPhone -> ChildRouting(phoneVerificationBuilder::build)
            is Configuration.Content.StepTwo -> ChildRouting(signUpSecondBuilder::build)
            is Configuration.Content.SetPhoto -> ChildRouting(setPhotoBuilder::build)
            is Configuration.Overlay.SignInFlow -> ChildRouting {
                // The other branches pass only the build context to build. This one also forwards
                // the params stored in the configuration, so a restored sign-in flow is built with
                // the same params.
                signInFlowBuilder.build(it, configuration.buildParams)
            }
        }
    }
}
