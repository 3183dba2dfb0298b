package com.privovik.squire.ribs.home_screen.main.locations

import android.os.Parcelable
import build.BuildParams
import com.privovik.squire.ribs.utility.permissions_request.PermissionType
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestBuilder
import core.Router
import kotlinx.parcelize.Parcelize
import routing.ChildRouting
import routing.EmptyNode
import routing.FunctionNode
import transition.TransitionHandler

/**
 * Starts on Default, which resolves to an empty child, so nothing is attached until a permissions
 * request is pushed.
 */
class LocationsRouter(
    buildParams: BuildParams<Nothing?>,
    private val locationPermissionsBuilder: PermissionsRequestBuilder,
    transitionHandler: TransitionHandler? = null
) : Router<LocationsRouter.Configuration>(
    buildParams,
    initialConfiguration = Configuration.Content.Default,
    emptyList(),
    transitionHandler
) {

    /**
     * Only PermissionsRequest builds a child node; every other configuration maps to EmptyNode.
     */
    override fun resolveConfiguration(configuration: Configuration): ChildRouting =
        when (configuration) {
            is Configuration.Content.PermissionsRequest -> FunctionNode {
                // The request is always built for the LOCATION permission type.
                locationPermissionsBuilder.build(it, PermissionsRequestBuilder.Params(PermissionType.LOCATION))
            }
            else -> EmptyNode()
        }

    /**
     * Parcelable so configurations can be saved with routing state and restored after recreation.
     */
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()

            @Parcelize
            object PermissionsRequest : Content()
        }

        /**
         * Overlay and Permanent have no subclasses, so neither group has any configurations yet.
         */
        sealed class Overlay : Configuration()
        sealed class Permanent : Configuration()
    }
}
