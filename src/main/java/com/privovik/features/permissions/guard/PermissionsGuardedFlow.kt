package com.privovik.features.permissions.guard

import com.privovik.features.permissions.Permission
import com.privovik.features.permissions.Permissions
import com.privovik.mvu.v2.Upd
import javax.inject.Inject

/**
 * The flow PermissionsGuardedFlowViewModel runs: it waits in Idle until the permissions screen
 * reports its output and then keeps the permissions that were granted.
 */
object PermissionsGuardedFlow {

    sealed class State {
        object Idle : State()
        data class Finished(val permissionsGranted: Set<Permission>) : State()
    }

    sealed class Msg {
        data class PermissionsOutput(val output: Permissions.Output) : Msg()
    }

    class Deps @Inject constructor()

    fun update(msg: Msg, state: State): Upd<State, Msg, Deps> = when (msg) {
        is Msg.PermissionsOutput -> when (val output = msg.output) {
            is Permissions.Output.Finish -> Upd(State.Finished(output.permissionsGranted), emptySet())
        }
    }
}
