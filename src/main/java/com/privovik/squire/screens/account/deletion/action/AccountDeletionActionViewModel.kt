/*
 * Builds the state for the screen that confirms deleting or disabling an account, and decides what
 * a restored state should do. At construction, init picks one of two fixed State layouts from the
 * AccountDeletionType in the deps args and emits no effects. The restore lambda receives a State
 * and branches on its topRightAction: it keeps it, re-sends a success output, or resets a loading
 * state. Message handling is delegated to AccountDeletionAction::update, and deps and
 * savedStateHandle are passed straight to EffektViewModel.
 */
package com.privovik.squire.screens.account.deletion.action

import androidx.lifecycle.SavedStateHandle
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squire.screens.account.deletion.action.AccountDeletionAction.Deps
import com.privovik.squire.screens.account.deletion.action.AccountDeletionAction.Effects
import com.privovik.squire.screens.account.deletion.action.AccountDeletionAction.Msg
import com.privovik.squire.screens.account.deletion.action.AccountDeletionAction.Output
import com.privovik.squire.screens.account.deletion.action.AccountDeletionAction.State
import com.privovik.squire.screens.account.deletion.data.AccountDeletionType
import javax.inject.Inject

/**
 * Both init and restore return an Upd of state plus effects, so every path into this view model
 * yields a complete State together with the effects the parent should see.
 */
class AccountDeletionActionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: Deps,
) : EffektViewModel<State, Msg, Deps>(
    init = run {
        /**
         * The args are read once, while the base constructor arguments are built, so the screen
         * content is fixed by the type chosen before the screen opened.
         */
        val args = deps.args
        /**
         * This when is used as a value and has no else branch, so it must cover every
         * AccountDeletionType; adding a new type stops compilation until a branch is added here.
         */
        val state = when (args.selectedType) {
            // The Delete layout has four reasons to keep the account, each an icon, title and
            // description, plus a delete-specific title and action button; it starts at
            // TopRightAction.Close.
            AccountDeletionType.Delete -> State(
                title = Text.ResText(R.string.account_action_delete_title),
                reasonsToKeep = listOf(
                    State.ReasonToKeep(
                        icon = Image.ResImage(R.drawable.ic_account_deletion_action_keep_reason_delete_1),
                        title = Text.ResText(R.string.account_action_keep_reason_delete_1_title),
                        description = Text.ResText(R.string.account_action_keep_reason_delete_1_description),
                    ),
                    State.ReasonToKeep(
                        icon = Image.ResImage(R.drawable.ic_account_deletion_action_keep_reason_delete_2),
                        title = Text.ResText(R.string.account_action_keep_reason_delete_2_title),
                        description = Text.ResText(R.string.account_action_keep_reason_delete_2_description),
                    ),
                    State.ReasonToKeep(
                        icon = Image.ResImage(R.drawable.ic_account_deletion_action_keep_reason_delete_3),
                        title = Text.ResText(R.string.account_action_keep_reason_delete_3_title),
                        description = Text.ResText(R.string.account_action_keep_reason_delete_3_description),
                    ),
                    State.ReasonToKeep(
                        icon = Image.ResImage(R.drawable.ic_account_deletion_action_keep_reason_delete_4),
                        title = Text.ResText(R.string.account_action_keep_reason_delete_4_title),
                        description = Text.ResText(R.string.account_action_keep_reason_delete_4_description),
                    ),
                ),
                actionButtonText = Text.ResText(R.string.account_action_delete_button_title),
                keepButtonText = Text.ResText(R.string.account_action_keep_button_title),
                topRightAction = State.TopRightAction.Close,
            )
            // The Disable layout mirrors Delete with disable resources, also four reasons; the
            // keep button text is the same string in both branches.
            AccountDeletionType.Disable -> State(
                title = Text.ResText(R.string.account_action_disable_title),
                reasonsToKeep = listOf(
                    State.ReasonToKeep(
                        icon = Image.ResImage(R.drawable.ic_account_deletion_action_keep_reason_disable_1),
                        title = Text.ResText(R.string.account_action_keep_reason_disable_1_title),
                        description = Text.ResText(R.string.account_action_keep_reason_disable_1_description),
                    ),
                    State.ReasonToKeep(
                        icon = Image.ResImage(R.drawable.ic_account_deletion_action_keep_reason_disable_2),
                        title = Text.ResText(R.string.account_action_keep_reason_disable_2_title),
                        description = Text.ResText(R.string.account_action_keep_reason_disable_2_description),
                    ),
                    State.ReasonToKeep(
                        icon = Image.ResImage(R.drawable.ic_account_deletion_action_keep_reason_disable_3),
                        title = Text.ResText(R.string.account_action_keep_reason_disable_3_title),
                        description = Text.ResText(R.string.account_action_keep_reason_disable_3_description),
                    ),
                    State.ReasonToKeep(
                        icon = Image.ResImage(R.drawable.ic_account_deletion_action_keep_reason_disable_4),
                        title = Text.ResText(R.string.account_action_keep_reason_disable_4_title),
                        description = Text.ResText(R.string.account_action_keep_reason_disable_4_description),
                    ),
                ),
                actionButtonText = Text.ResText(R.string.account_action_disable_button_title),
                keepButtonText = Text.ResText(R.string.account_action_keep_button_title),
                topRightAction = State.TopRightAction.Close,
            )
        }
        /**
         * The first launch emits an empty effect set, so the parent hears nothing until update
         * produces an effect.
         */
        Upd(state, emptySet())
    },
    restore = { state ->
        when (state.topRightAction) {
            // A Close state is already idle, so it is restored unchanged and without effects.
            State.TopRightAction.Close -> Upd(state, emptySet())
            // A Success state re-emits NotifyParentAboutSuccess with RestartTheApp, so the parent
            // gets the result again on restore instead of the screen staying in Success with no
            // effect.
            State.TopRightAction.Success -> stateWithEffect(
                state,
                Effects.NotifyParentAboutSuccess(output = Output.ActionResultOutput.RestartTheApp)
            )
            // An interrupted action: return to the idle state and give gestures back
            State.TopRightAction.Loading -> stateWithEffect(
                state.copy(topRightAction = State.TopRightAction.Close),
                Effects.NotifyParent(AccountDeletionAction.Output.AllowUserGestures)
            )
        }
    },
    update = AccountDeletionAction::update,
    deps = deps,
    savedStateHandle = savedStateHandle,
)
