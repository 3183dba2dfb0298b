/*
 * Resolves main flow configurations into child RIBs, starting from Default with no permanent
 * configurations. Appointments and Locations attach a RIB built by the matching builder, while
 * Default attaches nothing.
 */
package com.privovik.squire.ribs.home_screen.main.main_flow

import android.os.Parcelable
import com.privovik.squire.ribs.home_screen.main.appointments.AppointmentsBuilder
import com.privovik.squire.ribs.home_screen.main.locations.LocationsBuilder
import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlowRouter.Configuration.Content
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.router.Router
import com.badoo.ribs.core.modality.BuildParams as RibNode
import com.badoo.ribs.routing.action.RoutingAction as ChildRouting
import com.badoo.ribs.routing.action.NoopRoutingAction as EmptyNode
import com.badoo.ribs.routing.action.AttachRibRoutingAction as FunctionNode
import com.badoo.ribs.routing.transition.TransitionHandler

class MainFlowRouter(
    buildParams: RibNode,
    transitionHandler: TransitionHandler? = null,
    val appointmentsBuilder: AppointmentsBuilder,
    val locationsBuilder: LocationsBuilder
) : Router<MainFlowRouter.Configuration>(buildParams, Content.Default, emptyList(), transitionHandler) {
    /**
     * Configurations are Parcelable so the routing state can be saved and restored.
     */
    sealed class Configuration : Parcelable {
        sealed class Content: Configuration() {
            @Parcelize
            object Appointments :Content()
            @Parcelize
            object Locations : Content()
            @Parcelize
            object Default : Content()
        }
        /**
         * Overlay and Permanent have no subclasses, so the three Content cases make
         * resolveConfiguration's when exhaustive.
         */
        sealed class Overlay : Configuration()
        sealed class Permanent : Configuration()
    }

    override fun resolveConfiguration(configuration: Configuration): ChildRouting =
        when (configuration) {
            is Content.Appointments -> FunctionNode {
                // The lambda's argument is passed unchanged to the child builder.
                appointmentsBuilder.build(it)
            }
            is Content.Locations -> FunctionNode {
                locationsBuilder.build(it)
            }
            is Content.Default -> EmptyNode()
        }
}
