/*
 * Decides which child the create-account RIB shows. It starts on Default, which attaches nothing,
 * and attaches the node built by InputPasswordBuilder once the configuration becomes Password.
 * There are no permanent parts, and the Overlay and Permanent groups have no cases.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account

import com.badoo.ribs.routing.router.Router
import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.routing.action.AttachRibRoutingAction
import com.badoo.ribs.routing.action.NoopRoutingAction
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.InputPasswordBuilder
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.transition.TransitionHandler
import com.badoo.ribs.routing.action.RoutingAction

class CreateAccountRouter(
  buildParams: BuildParams,
  private val inputPasswordBuilder: InputPasswordBuilder,
  transitionHandler: TransitionHandler? = null
) : Router<CreateAccountRouter.Configuration>(
  buildParams,
  Configuration.Content.Default,
  emptyList(),
  transitionHandler
) {

  sealed class Configuration : Parcelable {
    sealed class Overlay : Configuration()

    sealed class Content : Configuration() {
      @Parcelize
      object Default : Content()
      @Parcelize
      object Password : Content()
    }

    sealed class Permanent : Configuration()
  }

  override fun resolveConfiguration(configuration: Configuration): RoutingAction {
    return when (configuration) {
      Configuration.Content.Default -> NoopRoutingAction()
      Configuration.Content.Password -> AttachRibRoutingAction { inputPasswordBuilder.build(it) }
    }
  }
}
