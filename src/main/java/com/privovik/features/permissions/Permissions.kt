/*
 * Defines the state, messages, dependencies and side effects of a permission-request flow built on
 * the mvu v2 Effekt types. CheckPermissions queries every permission in Deps.requestedPermissions
 * and answers with one CheckPermissionsResult message. RequestPermission starts a single request,
 * and NotifyParent hands an Output to the PermissionsListener.
 */
package com.privovik.features.permissions

import android.os.SystemClock
import androidx.activity.result.ActivityResultLauncher
import com.privovik.mvu.v2.CanBeThrottledByTimestamp
import com.privovik.mvu.v2.Effekt
import javax.inject.Inject
import com.github.terrakok.cicerone.Router
import timber.log.Timber

object Permissions {
    /**
     * Holds the granted permissions, the remaining ones with their last known state, and the
     * permission currently being asked about, if any.
     */
    data class State(
        val permissionsGranted: Set<Permission>,
        val permissionsToRequest: Map<Permission, PermissionState>,
        val currentPermission: Permission?
    )

    sealed class Msg {
        object OnStart : Msg()
        object OnFinish : Msg()
        /**
         * The launcher is fetched lazily because its fragment may be gone by the time the effect
         * runs. createdAt comes from elapsedRealtime, so clicks can be throttled by timestamp.
         */
        data class OnActionClicked(
            val permissionResultLauncherFetcher: () -> ActivityResultLauncher<String>?,
            override val createdAt: Long = SystemClock.elapsedRealtime()
        ) : Msg(), CanBeThrottledByTimestamp
        data class PermissionResult(val permissionGranted: Boolean) : Msg()
        data class CheckPermissionsResult(
            val permissionsStatuses: Map<Permission, PermissionState>
        ) : Msg()
    }

    class Deps @Inject constructor(
        val router: Router,
        val permissionsManager: PermissionsManager,
        val permissionsRequestLauncher: PermissionsRequestLauncher,
        val requestedPermissions: Set<Permission>,
        val permissionsListener: PermissionsListener,
    )

    object Effects {
        data class RequestPermission(
            val permission: Permission,
            val permissionState: PermissionState,
            val permissionResultLauncherFetcher: () -> ActivityResultLauncher<String>?,
        ) : Effekt<Deps, Msg> by Effekt.builder().idle({ deps ->
            val launcher = permissionResultLauncherFetcher.invoke()
            /**
             * With a null launcher the effect only logs: nothing is requested and the permission
             * is not marked.
             */
            if (launcher == null) {
                Timber.e("permission request fired but fragment was already destroyed")
            } else {
                deps.permissionsRequestLauncher.requestPermission(permission, permissionState, launcher)
                // Marking after the request lets the next state check see that this permission was
                // asked before.
                deps.permissionsManager.markRequested(permission)
            }
        })

        /**
         * Builds a map with one entry per requested permission; an empty set yields an empty map.
         */
        object CheckPermissions : Effekt<Deps, Msg> by Effekt.builder().single({ deps ->
            Msg.CheckPermissionsResult(
                deps.requestedPermissions.associateWith { permission ->
                    deps.permissionsManager.getPermissionState(permission)
                }
            )
        })

        /**
         * Runs the listener call without producing any message back into the flow.
         */
        data class NotifyParent(val output: Output) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
            deps.permissionsListener.onOutput(output)
        })
    }

    interface PermissionsListener {
        fun onOutput(output: Output)
    }

    sealed class Output {
        data class Finish(val permissionsGranted: Set<Permission>) : Output()
    }
}
