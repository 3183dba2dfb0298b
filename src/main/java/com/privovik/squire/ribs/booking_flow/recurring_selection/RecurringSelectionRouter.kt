/*
 * Routes the recurring-selection RIB, which starts in Content.Default with no permanent children.
 * Overlay and Permanent declare no configurations, so Default is the only one that can be
 * resolved.
 */
package com.privovik.squire.ribs.booking_flow.recurring_selection

import com.badoo.ribs.routing.router.Router
import android.os.Parcelable
import com.privovik.squire.ribs.booking_flow.recurring_selection.RecurringSelectionRouter.Configuration
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.action.RoutingAction as ChildRouting
import com.badoo.ribs.routing.action.NoopRoutingAction as EmptyNode
import com.badoo.ribs.routing.transition.TransitionHandler
import com.badoo.ribs.core.modality.BuildParams

class RecurringSelectionRouter(
    buildParams: BuildParams,
    transitionHandler: TransitionHandler? = null,
) : Router<RecurringSelectionRouter.Configuration>(buildParams, Configuration.Content.Default, emptyList(), transitionHandler = transitionHandler) {
    sealed class Configuration : Parcelable {
        sealed class Overlay : Configuration()
        sealed class Permanent : Configuration()
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()
        }
    }

    /**
     * Resolving Default yields a no-op action, so no child is attached. A new Configuration
     * subclass needs a branch here, because this when expression must stay exhaustive.
     */
    override fun resolveConfiguration(configuration: Configuration): ChildRouting {
        return when (configuration) {
            is Configuration.Content.Default -> EmptyNode()
        }
    }
}
