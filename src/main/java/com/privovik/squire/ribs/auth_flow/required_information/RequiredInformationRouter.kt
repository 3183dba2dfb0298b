/*
 * Routes nothing. The router starts on one default content configuration with no permanent ones,
 * and every configuration resolves to a no-op action, so no child ribs are attached.
 */
package com.privovik.squire.ribs.auth_flow.required_information

import com.badoo.ribs.routing.router.Router
import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.transition.TransitionHandler
import com.badoo.ribs.routing.action.RoutingAction
import com.badoo.ribs.routing.action.NoopRoutingAction

class RequiredInformationRouter(
    buildParams: BuildParams,
    transitionHandler: TransitionHandler? = null
) : Router<RequiredInformationRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    transitionHandler) {

  /**
   * Configurations are Parcelable so the routing state can be saved and restored; Permanent and
   * Overlay have no subclasses.
   */
  sealed class Configuration : Parcelable {
    sealed class Permanent : Configuration()
    sealed class Content : Configuration() {
      @Parcelize object Default : Content()
    }
    sealed class Overlay : Configuration()
  }

  override fun resolveConfiguration(configuration: Configuration): RoutingAction {
    configuration as Configuration
    return NoopRoutingAction()
  }
}
