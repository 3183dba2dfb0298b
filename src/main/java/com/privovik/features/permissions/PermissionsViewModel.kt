/*
 * Drives the permission flow with a pure `update` function that turns each message into a new
 * `State` plus a set of effects, starting from an empty state. `State` holds the granted set, a
 * map of permissions still to request with their states, and the current permission. Check results
 * rebuild the state from scratch. Action clicks emit a request effect, each result drops the
 * current permission and advances to the next one, and finishing reports the granted set to the
 * parent and exits through the router.
 */
package com.privovik.features.permissions

import com.privovik.common.presentation.effects.NavigationEffects
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.common.utils.AssertionException
import com.privovik.features.permissions.Permissions.Deps
import com.privovik.features.permissions.Permissions.Effects
import com.privovik.features.permissions.Permissions.Msg
import com.privovik.features.permissions.Permissions.Output
import com.privovik.features.permissions.Permissions.State
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import javax.inject.Inject
import com.privovik.common.logging.Logger as ErrorLogger

class PermissionsViewModel @Inject constructor(deps: Deps) :
    EffektViewModel<State, Msg, Deps>(Upd(State(setOf(), mapOf(), null), setOf()), ::update, deps)

private fun update(msg: Msg, prevState: State): Upd<State, Msg, Deps> = when(msg) {
    is Msg.OnFinish -> {
        val output = Upd(
            prevState,
            setOf(
                Effects.NotifyParent(
                    Output.Finish(prevState.permissionsGranted)
                ),
                NavigationEffects.Exit { deps: Deps -> deps.router }
            )
        )
        output
    }

    is Msg.OnStart -> Upd(prevState, setOf(Effects.CheckPermissions))

    is Msg.OnActionClicked -> {
        // A click with no current permission is logged as an assertion and produces no effect.
        val permission = prevState.currentPermission
        if (permission == null) {
            val error = AssertionException("current permission should not be null")
            ErrorLogger.error(error)
            Upd(prevState, setOf())
        } else {
            // A permission missing from the map is requested as `UNKNOWN`.
            val state = prevState.permissionsToRequest[permission] ?: PermissionState.UNKNOWN
            Upd(prevState, setOf(Effects.RequestPermission(permission, state, msg.permissionResultLauncherFetcher)))
        }
    }

    is Msg.PermissionResult -> {
        val previousGranted = prevState.permissionsGranted
        val currentGranted = prevState.currentPermission
        val result = if (msg.permissionGranted) {
            // The `!!` assumes a current permission exists. Granted or denied, it is removed from
            // the map and the first remaining key becomes current. Example: pending {A, B},
            // current A, granted gives granted {A}, pending {B}, current B.
            previousGranted.plus(currentGranted!!)
        } else {
            previousGranted
        }
        val updatedPermissions = prevState
            .permissionsToRequest
            .toMap().minus(currentGranted!!)
        Upd(State(
            result,
            updatedPermissions,
            updatedPermissions.keys.firstOrNull()
        ), emptySet())
    }

    is Msg.CheckPermissionsResult -> {
        val currentPermission = prevState.currentPermission
        // The granted set is replaced by what this check reports, not merged with earlier grants.
        val grantedPermissions = msg.permissionsStatuses.filterValues { it == PermissionState.GRANTED }.keys
        val updatedPermissionsToRequest = msg.permissionsStatuses.filterValues { it != PermissionState.GRANTED }
        // Keeps the current permission if it is still pending, so a re-check does not jump the
        // sheet; otherwise it takes the first pending one.
        val newCurrentPermission = updatedPermissionsToRequest.keys.firstOrNull { it == currentPermission }
            ?: updatedPermissionsToRequest.keys.firstOrNull()
        // `newCurrentPermission` is null exactly when the pending map is empty, so this exits
        // whenever nothing is left to request.
        if (newCurrentPermission == null && updatedPermissionsToRequest.isEmpty()) {
            Upd(prevState, setOf(
                Effects.NotifyParent(Output.Finish(grantedPermissions)),
                NavigationEffects.Exit { deps: Deps -> deps.router }
            ))
        } else {
            Upd(State(
                grantedPermissions,
                updatedPermissionsToRequest,
                newCurrentPermission
            ), setOf())
        }
    }
}
