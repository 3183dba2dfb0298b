package com.privovik.squire.ribs.auth_flow.signup_flow.create_account

import com.badoo.ribs.routing.router.Router as n_2
import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams as d_2
import com.badoo.ribs.routing.action.AttachRibRoutingAction as b_2
import com.badoo.ribs.routing.action.NoopRoutingAction as c_2
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.InputPasswordBuilder
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.transition.TransitionHandler as f_2
import com.badoo.ribs.routing.action.RoutingAction

class CreateAccountRouter(
  buildParams: d_2,
  private val inputPasswordBuilder: InputPasswordBuilder,
  transitionHandler: f_2? = null
) : n_2<CreateAccountRouter.Configuration>(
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

  /**
   * The when must cover every content case; Overlay and Permanent have no subclasses, so they need
   * no branch.
   */
  override fun resolveConfiguration(configuration: Configuration): RoutingAction {
    return when (configuration) {
      // Default attaches nothing, so the screen stays empty until the interactor routes to
      // Password.
      Configuration.Content.Default -> c_2()
      // The child is built lazily with the build context supplied when it is attached.
      Configuration.Content.Password -> b_2 { inputPasswordBuilder.build(it) }
    }
  }
}
