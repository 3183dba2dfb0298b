/*
 * Chooses what the locations screen shows as its child. The default content attaches nothing, and
 * the permission request configuration attaches a child built for location permissions. The router
 * starts on the default configuration and has no permanent parts.
 */
package com.privovik.squire.ribs.home_screen.main.locations

import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.utility.permissions_request.PermissionType
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestBuilder
import com.badoo.ribs.routing.router.Router
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.action.RoutingAction as ChildRouting
import com.badoo.ribs.routing.action.NoopRoutingAction as EmptyNode
import com.badoo.ribs.routing.action.AttachRibRoutingAction as FunctionNode
import com.badoo.ribs.routing.transition.TransitionHandler

class LocationsRouter(
    buildParams: BuildParams,
    private val locationPermissionsBuilder: PermissionsRequestBuilder,
    transitionHandler: TransitionHandler? = null
) : Router<LocationsRouter.Configuration>(
    buildParams,
    initialConfiguration = Configuration.Content.Default,
    emptyList(),
    transitionHandler
) {

    /**
     * Default and any configuration not matched here resolve to a no-op, so only
     * PermissionsRequest attaches a child.
     */
    override fun resolveConfiguration(configuration: Configuration): ChildRouting =
        when (configuration) {
            is Configuration.Content.PermissionsRequest -> FunctionNode {
                locationPermissionsBuilder.build(it, PermissionsRequestBuilder.Params(PermissionType.LOCATION))
            }
            else -> EmptyNode()
        }

    /**
     * Configurations are Parcelable so they can be saved with routing state; Overlay and Permanent
     * declare no cases here.
     */
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()

            @Parcelize
            object PermissionsRequest : Content()
        }

        sealed class Overlay : Configuration()
        sealed class Permanent : Configuration()
    }
}
