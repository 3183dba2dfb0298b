/*
 * Routes nothing. The only configuration that can be created is Content.Default, which is also the
 * initial one; there are no permanent configurations, and resolution always gives a no-op action.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_tip

import com.badoo.ribs.routing.router.Router
import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.transition.TransitionHandler
import com.badoo.ribs.routing.action.NoopRoutingAction
import com.badoo.ribs.routing.action.RoutingAction

internal class AddTipRouter(
  buildParams: BuildParams,
  transitionHandler: TransitionHandler? = null
) : Router<AddTipRouter.Configuration>(
  buildParams,
  Configuration.Content.Default,
  emptyList(),
  transitionHandler,
) {
  /**
   * Every configuration resolves to the same NoopRoutingAction routing.
   */
  override fun resolveConfiguration(configuration: Configuration): RoutingAction = NoopRoutingAction()
  sealed class Configuration : Parcelable {
    sealed class Permanent : Configuration()
    sealed class Overlay : Configuration()
    sealed class Content : Configuration() {
      @Parcelize
      object Default : Content()
    }
  }
}
