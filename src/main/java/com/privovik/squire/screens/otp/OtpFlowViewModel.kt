/*
 * Walks the changes listed in the arguments one at a time, showing a screen for each and recording
 * which ones get confirmed. Child screens report back through onOutput, which dispatches
 * HandleOtpOutput into the update lambda. That lambda keeps current pointing at the change on
 * screen and grows confirmed in list order. Once a confirmation or decline sets isFinished, later
 * child outputs are ignored. Only OnScreenDismissed reports to the parent and exits, choosing the
 * confirmed or declined outcome from how much of the list was confirmed.
 */
package com.privovik.squire.screens.otp

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.effects.NavigationEffects
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.mvu.v2.stateWithEffects
import com.privovik.squire.screens.otp.common.OtpCommon
import javax.inject.Inject

class OtpFlowViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: OtpFlow.Deps,
) : EffektViewModel<OtpFlow.State, OtpFlow.Msg, OtpFlow.Deps>(
    deps.args.let {
        /**
         * first() throws on an empty change list, so the arguments must hold at least one change.
         */
        val next = it.changes.first()
        val state = OtpFlow.State(
            changesToConfirm = it.changes,
            current = next,
            isProcessing = true,
            confirmed = emptyList(),
            isFinished = false,
        )
        /**
         * The first screen replaces the navigation root, passing true to route, whereas later
         * screens are swapped in with Replace and false.
         */
        Upd(
            state = state,
            effects = setOf(NavigationEffects.NewRoot(OtpFlow.route(next, true), OtpFlow.onInitDone)),
        )
    },
    { state ->
        stateWithEffects(state, emptySet())
    },
    { msg, state ->
        val changes = state.changesToConfirm
        val confirmed = state.confirmed
        when (msg) {
            is OtpFlow.Msg.OnScreenDismissed -> {
                // With changes [A, B] and confirmed [A, B] the parent gets AllChangesConfirmed;
                // with confirmed [A] it gets ChangesNotConfirmed([A], [B]), where the second list
                // is every change not yet confirmed.
                if (confirmed.containsAll(changes)) {
                    Upd(
                        state = state,
                        effects = setOf(
                            OtpFlow.Effects.NotifyParent(OtpFlow.Output.AllChangesConfirmed(changes = confirmed)),
                            NavigationEffects.Exit(OtpFlow.onExitConfirmed),
                        ),
                    )
                } else {
                    Upd(
                        state = state,
                        effects = setOf(
                            OtpFlow.Effects.NotifyParent(
                                OtpFlow.Output.ChangesNotConfirmed(
                                    confirmed,
                                    changes - confirmed,
                                )
                            ),
                            NavigationEffects.Exit(OtpFlow.onExitDeclined),
                        ),
                    )
                }
            }

            is OtpFlow.Msg.HandleOtpOutput -> {
                val isFinished = state.isFinished
                val nothing = emptySet<Nothing>()
                // After a decline or the last confirmation, further child outputs leave state and
                // effects unchanged.
                if (isFinished) {
                    Upd(
                        state = state,
                        effects = nothing,
                    )
                } else {
                    val currentChange = state.current
                    when (val output = msg.output) {
                        is OtpCommon.Output.IsProcessing -> {
                            // Only the processing flag changes here; current, confirmed and
                            // isFinished stay as they were.
                            Upd(
                                state = state.copy(isProcessing = output.processing),
                                effects = nothing,
                            )
                        }

                        is OtpCommon.Output.ChangeConfirmed -> {
                            val change = output.change
                            // A confirmation for any change other than the one on screen is
                            // dropped without effect.
                            if (currentChange == change) {
                                // Move on to the next change, or finish when this was the last one.
                                val newConfirmed = confirmed + change
                                // The next change is found by position: with changes [A, B],
                                // confirming A gives index 0 and next B, while confirming B looks
                                // up index 2 and gets null.
                                val next = changes.getOrNull(changes.indexOf(change) + 1)
                                // Finishing emits no effect; the flow waits for OnScreenDismissed
                                // to notify the parent and exit.
                                if (next == null) {
                                    Upd(
                                        state = state.copy(
                                            confirmed = newConfirmed,
                                            isFinished = true,
                                        ),
                                        effects = nothing,
                                    )
                                } else {
                                    stateWithEffect(
                                        state = state.copy(
                                            current = next,
                                            confirmed = newConfirmed,
                                        ),
                                        effect = NavigationEffects.Replace(
                                            OtpFlow.route(next, false),
                                            OtpFlow.onReplaceDone,
                                        ),
                                    )
                                }
                            } else {
                                Upd(
                                    state = state,
                                    effects = nothing,
                                )
                            }
                        }

                        is OtpCommon.Output.ChangeDeclined -> {
                            // A decline of the current change ends the flow without adding it to
                            // confirmed, so a later dismissal reports ChangesNotConfirmed.
                            if (currentChange == output.change) {
                                Upd(
                                    state = state.copy(isFinished = true),
                                    effects = nothing,
                                )
                            } else {
                                Upd(
                                    state = state,
                                    effects = nothing,
                                )
                            }
                        }
                    }
                }
            }
        }
    },
    deps,
    savedStateHandle,
), OtpCommon.ParentListener {
    // Outputs from the child screen are routed through dispatch, so they are handled by the same
    // update lambda as the flow's own messages.
    override fun onOutput(output: OtpCommon.Output) {
        dispatch(OtpFlow.Msg.HandleOtpOutput(output))
    }
}
