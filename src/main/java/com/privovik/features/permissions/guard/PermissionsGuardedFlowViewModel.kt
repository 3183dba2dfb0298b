/*
 * Runs the permissions-guarded flow: it starts in State.Idle with no effects, reduces messages
 * with PermissionsGuardedFlow.update, and feeds permissions output back in as messages.
 */
package com.privovik.features.permissions.guard

import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.features.permissions.Permissions
import com.privovik.features.permissions.guard.PermissionsGuardedFlow.Deps
import com.privovik.features.permissions.guard.PermissionsGuardedFlow.Msg
import com.privovik.features.permissions.guard.PermissionsGuardedFlow.State
import com.privovik.mvu.v2.Upd
import javax.inject.Inject

class PermissionsGuardedFlowViewModel @Inject constructor(
    deps: Deps,
) : EffektViewModel<State, Msg, Deps>(
        init = Upd(State.Idle, emptySet()),
        update = PermissionsGuardedFlow::update,
        deps = deps
    ), Permissions.PermissionsListener {

    /**
     * Wraps each permissions output in Msg.PermissionsOutput and passes it through the unary plus
     * operator.
     */
    override fun onOutput(output: Permissions.Output) = +Msg.PermissionsOutput(output)

}
