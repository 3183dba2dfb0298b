/*
 * Wraps an account deletion input in a root flow effect.
 */
package com.privovik.squire.screens.root

import com.privovik.squire.screens.account.deletion.action.AccountDeletionAction
import kotlinx.coroutines.CoroutineScope

/**
 * The input is captured when the effect is built and is emitted into accountDeletionInputs.channel
 * each time the effect runs, so one built effect can send it more than once.
 */
fun RootFlowEffectsSendAccountDeletionInput(input: AccountDeletionAction.Input): suspend CoroutineScope.(RootFlow.Deps) -> Unit = { deps: RootFlow.Deps ->
    deps.run {
        accountDeletionInputs.channel.emit(input)
    }
}
