/*
 * The update function steers the whole flow. It opens with the type selection as the new root,
 * records a confirmed type and navigates to the action screen with it, and on GoBack clears the
 * type, sends ResetSelection to the type selection and exits back to it. Both action results set
 * closeScreen, which the fragment turns into OnScreenDismissed, and that in turn tells the parent
 * ScreenClosed. Child outputs arrive through the two onOutput overrides and are wrapped as Msgs,
 * so every change passes through update.
 */
package com.privovik.squire.screens.account.deletion

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.effects.NavigationEffects
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.toUpd
import com.privovik.squire.android.screens.Screens
import com.privovik.squire.screens.account.deletion.AccountDeletionFlow.Deps
import com.privovik.squire.screens.account.deletion.AccountDeletionFlow.Effects
import com.privovik.squire.screens.account.deletion.AccountDeletionFlow.Msg
import com.privovik.squire.screens.account.deletion.AccountDeletionFlow.Output
import com.privovik.squire.screens.account.deletion.AccountDeletionFlow.State
import com.privovik.squire.screens.account.deletion.action.AccountDeletionAction
import com.privovik.squire.screens.account.deletion.action.data.AccountDeletionActionArgs
import com.privovik.squire.screens.account.deletion.typeselection.AccountDeletionTypeSelection
import javax.inject.Inject

/**
 * Disabling or deleting the account: the type is chosen first, then the action screen confirms
 * it. Once the action is done the app starts over; closing leaves the flow.
 */
class AccountDeletionFlowViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: Deps,
) : EffektViewModel<State, Msg, Deps>(
    Upd(
        State(isHideable = true, typeSelected = null, closeScreen = false),
        setOf(NavigationEffects.NewRoot<Deps, Msg>(Screens.Account.DisableOrDelete.typeSelection()) { it.router }),
    ),
    ::update,
    deps,
), AccountDeletionTypeSelection.ParentListener, AccountDeletionAction.ParentListener {

    // The type selection reaches this method through the ParentListener the flow fragment binds.
    override fun onOutput(output: AccountDeletionTypeSelection.Output) {
        dispatch(Msg.TypeSelectionOutput(output))
    }

    // The action screen reports here as AccountDeletionAction.ParentListener.
    override fun onOutput(output: AccountDeletionAction.Output) {
        dispatch(Msg.ActionOutput(output))
    }

    companion object {
        /**
         * This is a pure function of msg and state: it returns the next state plus the effects to
         * run, and it reads nothing else.
         */
        fun update(msg: Msg, state: State): Upd<State, Msg, Deps> = when (msg) {
            // Every close request, whether from the flow, the type selection or the action screen,
            // goes through the same AccountDeletionFlow.update(state).
            Msg.CloseScreen -> AccountDeletionFlow.update(state)
            // The state is left unchanged. This message only tells the parent that the screen has
            // gone, and the fragment sends it once, after it sees closeScreen.
            Msg.OnScreenDismissed -> Upd(state, setOf(Effects.NotifyParent(Output.ScreenClosed)))
            is Msg.TypeSelectionOutput -> when (val output = msg.output) {
                // When this comes from the type selection, it is handled exactly like the flow's
                // own CloseScreen.
                AccountDeletionTypeSelection.Output.CloseScreen -> AccountDeletionFlow.update(state)
                is AccountDeletionTypeSelection.Output.OnAccountDeletionTypeSelected -> Upd(
                    state.copy(typeSelected = output.type),
                    setOf(
                        NavigationEffects.NavigateTo<Deps, Msg>(
                            Screens.Account.DisableOrDelete.action(AccountDeletionActionArgs(output.type))
                        ) { it.router }
                    ),
                )
            }
            is Msg.ActionOutput -> when (msg.output) {
                // Back on the type selection, which asks again
                AccountDeletionAction.Output.GoBack -> Upd(
                    state.copy(typeSelected = null),
                    setOf(
                        Effects.SendTypeSelectionInput(AccountDeletionTypeSelection.Input.ResetSelection),
                        NavigationEffects.Exit<Deps, Msg> { it.router },
                    ),
                )
                AccountDeletionAction.Output.CloseScreen -> AccountDeletionFlow.update(state)
                // With CloseAllFlow the parent hears CloseRibsFlow now and ScreenClosed later,
                // once the fragment has reacted to closeScreen.
                AccountDeletionAction.Output.ActionResultOutput.CloseAllFlow ->
                    Upd(state.copy(closeScreen = true), setOf(Effects.NotifyParent(Output.CloseRibsFlow)))
                // RestartTheApp also sets closeScreen, so the fragment still exits and reports
                // ScreenClosed while the restart effect runs.
                AccountDeletionAction.Output.ActionResultOutput.RestartTheApp ->
                    Upd(state.copy(closeScreen = true), setOf(Effects.RestartTheApp))
                // These two outputs only toggle isHideable; the chosen type and closeScreen stay
                // as they are.
                AccountDeletionAction.Output.BlockUserGestures -> state.copy(isHideable = false).toUpd()
                AccountDeletionAction.Output.AllowUserGestures -> state.copy(isHideable = true).toUpd()
            }
        }
    }
}
