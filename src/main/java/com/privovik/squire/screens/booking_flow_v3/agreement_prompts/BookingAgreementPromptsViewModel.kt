/*
 * Runs the agreement prompts dialog in MVU style. The start state takes the prompt states from the
 * args and points currentIndex at the first pending one, or at 0 when none is pending, because
 * indexOfFirst gives -1. Answers go through answer, which moves on to the next pending prompt and
 * sets blockUserActions until the switch animation reports that it finished. With none left, it
 * sets collapseDialog and sends the full list to the parent. Closing early with prompts pending
 * reports ClosedWithPendingPrompts instead.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingAgreementPrompts.Effects
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingAgreementPrompts.Msg
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingAgreementPrompts.Output
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingAgreementPrompts.State
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPromptState
import javax.inject.Inject

/**
 * Goes through the pending prompts one at a time; once none is pending the dialog closes and the
 * answers go to the parent.
 */
class BookingAgreementPromptsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingAgreementPrompts.Deps
) : EffektViewModel<State, Msg, BookingAgreementPrompts.Deps>(
    deps.args.promptsStates.let { states ->
        Upd(
            State(
                promptStates = states,
                currentIndex = states.indexOfFirst { it is AgreementPromptState.Pending }.coerceAtLeast(0),
                blockUserActions = false,
                collapseDialog = false,
            ),
            emptySet()
        )
    },
    { Upd(it, emptySet()) },
    ::update,
    deps,
    savedStateHandle
)

private fun update(msg: Msg, state: State): Upd<State, Msg, BookingAgreementPrompts.Deps> = when (msg) {
    // Clears the block that answer set when it moved to another prompt, so the next answer is
    // accepted.
    Msg.CurrentItemSwitchAnimationFinished -> Upd(state.copy(blockUserActions = false), emptySet())
    // With every prompt answered, answer has already collapsed the dialog and notified the parent,
    // so closing adds nothing.
    Msg.OnDialogClosed -> if (state.hasPendingPrompts) {
        Upd(state.copy(collapseDialog = true), setOf(Effects.NotifyParent(Output.ClosedWithPendingPrompts)))
    } else {
        Upd(state, emptySet())
    }
    is Msg.OnPromptAgreed -> answer(state, AgreementPromptState.Approved(msg.prompt))
    is Msg.OnPromptSkipped -> answer(state, AgreementPromptState.Skipped(msg.prompt))
}

private fun answer(state: State, answered: AgreementPromptState): Upd<State, Msg, BookingAgreementPrompts.Deps> {
    // While the switch animation runs, or once the dialog has collapsed, answers are dropped, so a
    // quick second tap can't answer the next prompt or notify the parent twice.
    if (state.blockUserActions || state.collapseDialog) return Upd(state, emptySet())
    val promptStates = BookingAgreementPrompts.replacePrompt(state.promptStates, answered)
    // If replacing leaves [Approved A, Pending B], next is 1, currentIndex moves there and input
    // is blocked; once B is answered too, no Pending is left, next is -1 and ApproveResult goes
    // out.
    val next = promptStates.indexOfFirst { it is AgreementPromptState.Pending }
    return if (next == -1) {
        Upd(
            state.copy(promptStates = promptStates, collapseDialog = true),
            setOf(Effects.NotifyParent(Output.ApproveResult(promptStates)))
        )
    } else {
        Upd(state.copy(promptStates = promptStates, currentIndex = next, blockUserActions = true), emptySet())
    }
}
