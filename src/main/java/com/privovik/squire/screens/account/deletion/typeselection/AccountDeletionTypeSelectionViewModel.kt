/*
 * update keeps a single field, typeSelected. Picking an option replaces the state with that type,
 * and the flow's ResetSelection input clears it again. Back and confirm leave the state untouched
 * and only notify the parent. SubscribeToInputs runs at start, so the flow's inputs arrive as
 * HandleInputs messages.
 */
package com.privovik.squire.screens.account.deletion.typeselection

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.mvu.v2.toUpd
import com.privovik.squire.screens.account.deletion.data.AccountDeletionType
import com.privovik.squire.screens.account.deletion.typeselection.AccountDeletionTypeSelection.Deps
import com.privovik.squire.screens.account.deletion.typeselection.AccountDeletionTypeSelection.Effects
import com.privovik.squire.screens.account.deletion.typeselection.AccountDeletionTypeSelection.Input
import com.privovik.squire.screens.account.deletion.typeselection.AccountDeletionTypeSelection.Msg
import com.privovik.squire.screens.account.deletion.typeselection.AccountDeletionTypeSelection.Output
import com.privovik.squire.screens.account.deletion.typeselection.AccountDeletionTypeSelection.State
import javax.inject.Inject

/**
 * Picking disable or delete marks the choice; confirming hands it to the flow, which asks again
 * on the next screen.
 */
class AccountDeletionTypeSelectionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: Deps,
) : EffektViewModel<State, Msg, Deps>(
    Upd(State(typeSelected = null), setOf(Effects.SubscribeToInputs)),
    ::update,
    deps,
) {
    companion object {
        fun update(msg: Msg, state: State): Upd<State, Msg, Deps> = when (msg) {
            // The flow answers CloseScreen with the same close handling it uses for its own
            // CloseScreen.
            Msg.OnBackClicked -> state.stateWithEffect(Effects.NotifyParent(Output.CloseScreen))
            is Msg.HandleInputs -> when (msg.input) {
                // This arrives after the action screen's GoBack, so the user chooses again with
                // nothing preselected.
                Input.ResetSelection -> State(typeSelected = null).toUpd()
            }
            // Picking an option builds a new State rather than copying the old one, which is safe
            // only while State holds just typeSelected.
            Msg.OnDisableTypeSelected -> State(AccountDeletionType.Disable).toUpd()
            Msg.OnDeleteTypeSelected -> State(AccountDeletionType.Delete).toUpd()
            is Msg.ConfirmTypeSelection ->
                state.stateWithEffect(Effects.NotifyParent(Output.OnAccountDeletionTypeSelected(msg.typeSelected)))
        }
    }
}
