/*
 * Serialises pop-up messages so that only one is approved or on screen at a time, and queues the
 * others in arrival order. External Inputs arrive through SubscribeToInputs wrapped as
 * Msg.InputReceived. For each Msg, update takes the current State and returns a new State plus a
 * set of effects, and SendOutput effects emit approvals or denials on Outputs. Each approval
 * starts a ResetApprovedMessageIfNoResponse timer: if the displayer does not report the message as
 * showing before the timer ends, the timer's Msg treats the approval as cancelled and the next
 * queued message is approved. A forced request skips the queue, denies everything pending and is
 * approved at once.
 */
package com.privovik.pop_up_messages

import android.os.Parcelable
import com.privovik.common.utils.AssertionException
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.pop_up_messages.data.PopUpMessage
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize
import com.privovik.common.logging.Logger
import timber.log.Timber

/**
 * Coordinates pop up messages - ensuring they're only shown one at a time.
 * Also, provides means to force-show a pop-up upon an external request.
 */
object PopUpMessagesHeadless {

    /**
     * Requests and notifications from outside. For an approved message, update expects the Notify
     * variants in the order approved then showing then dismissed, or approved then cancelled.
     */
    sealed class Input {
        data class RequestShowingMessage(
            val message: PopUpMessage,
            /** If true, the pending messages will be denied and this message approved right away */
            val forceShowing: Boolean = false
        ): Input()
        object RequestResetState : Input() /** Resets our state to [State.Idle] */

        data class NotifyApprovedMessageIsShowing(val message: PopUpMessage): Input()
        data class NotifyShowingMessageDismissed(val message: PopUpMessage): Input()
        data class NotifyApprovedMessageCancelled(val message: PopUpMessage): Input()
    }

    /**
     * Everything update handles: wrapped external inputs, plus ResetApprovedMessage, which only
     * the no-response timer produces.
     */
    sealed class Msg {
        data class InputReceived(val input: Input): Msg()
        data class ResetApprovedMessage(val message: PopUpMessage): Msg()
    }

    /**
     * Answers sent back through SendOutput. A denial is only ever produced for messages still
     * waiting in a queue.
     */
    sealed class Output {
        data class MessageShowingRequestDenied(val message: PopUpMessage): Output()
        data class MessageShowingRequestApproved(val message: PopUpMessage): Output()
    }

    /**
     * Parcelable, so the state can be written to a Parcel. In both non-idle states, message is the
     * one currently approved or shown, and pendingMessages holds the waiting requests, oldest
     * first.
     */
    @Parcelize
    sealed class State : Parcelable {
        @Parcelize
        object Idle : State()

        @Parcelize
        data class ApprovingMessage(
            val message: PopUpMessage,
            val pendingMessages: List<PopUpMessage>
        ): State()

        @Parcelize
        data class ShowingMessage(
            val message: PopUpMessage,
            val pendingMessages: List<PopUpMessage>
        ): State()
    }

    /**
     * Our external dependencies, injected using toothpick.
     * Specifically, our inputs and outputs (implemented as a kotlin SharedFlow)
     */
    class Deps @Inject constructor(
        val inputs: Inputs,
        val outputs: Outputs
    )

    /**
     * Both delegate to a MutableSharedFlow with default settings, which means no replay and no
     * buffer. A value emitted while nothing collects is lost, and otherwise emit suspends until
     * collectors take it.
     */
    class Inputs: MutableSharedFlow<Input> by MutableSharedFlow()
    class Outputs: MutableSharedFlow<Output> by MutableSharedFlow()

    /**
     * Produces one denial effect per queued message in any non-idle state, while Idle has nothing
     * queued and gives an empty set. The current message is left alone. The results go into a set,
     * so equal outputs collapse into one effect.
     */
    private fun denyPendingMessages(state: State): Set<Effekt<Deps, Msg>> {
        val pendingMessages = when (state) {
            is State.ApprovingMessage -> state.pendingMessages
            is State.ShowingMessage -> state.pendingMessages
            is State.Idle -> emptyList()
        }

        return pendingMessages.map { message ->
            Effects.SendOutput(Output.MessageShowingRequestDenied(message))
        }.toSet()
    }

    /**
     * Shared by explicit cancellation and by timer expiry. Matching uses reference identity (===),
     * so only the exact instance that was approved counts. An equal but separate PopUpMessage
     * object, or a late timer for a message already showing, falls into the logged no-op branch.
     */
    private fun onApprovedMessageCancelled(state: State, msg: PopUpMessage): Upd<State, Msg, Deps> {
        // a msg has been cancelled. if it's the same msg we're approving, we move on to the next pending msg (or idle).
        // otherwise, we do nothing.
        val currentlyApprovedMsg = (state as? State.ApprovingMessage)?.message
        return if (currentlyApprovedMsg === msg) {
            Timber.tag("PopUpMessages")
            Logger.debug("Notified of: approved msg cancelled: $msg")
            val currentState = state as State.ApprovingMessage
            val firstPendingMsg = currentState.pendingMessages.firstOrNull()
            if (firstPendingMsg == null) {
                // all clear. move to idle
                Timber.tag("PopUpMessages")
                Logger.debug("Queue is empty. nothing to show")
                Upd(
                    state = State.Idle,
                    effects = emptySet()
                )
            } else {
                // approve the next msg -> move to stateApprovingMsg
                Timber.tag("PopUpMessages")
                Logger.debug("Approving next msg: $firstPendingMsg")
                // Example: a pending list of [B] makes B the approved message with pending [], and
                // starts a fresh 5000 ms timer for B.
                Upd(
                    state = State.ApprovingMessage(
                        message = firstPendingMsg,
                        pendingMessages = currentState.pendingMessages.drop(1)
                    ),
                    effects = setOf(
                        Effects.SendOutput(Output.MessageShowingRequestApproved(firstPendingMsg)),
                        Effects.ResetApprovedMessageIfNoResponse(firstPendingMsg)
                    )
                )
            }
        } else {
            // we got the notification, but we're not approving this msg...
            Timber.tag("PopUpMessages")
            Logger.error("Notified of: approved msg cancelled but we didn't have this msg: $msg")
            Upd(
                state = state,
                effects = emptySet()
            )
        }
    }

    // A restored machine keeps its queue and listens for requests again
    fun restore(state: State): Upd<State, Msg, Deps> = Upd(state, setOf(Effects.SubscribeToInputs))

    /**
     * A pure transition that never mutates its input and only returns the next State and the
     * effects to run. When Idle, a request is approved immediately; in any other state it waits in
     * the queue unless it is forced.
     */
    fun update(msg: Msg, state: State): Upd<State, Msg, Deps> {
        return when (msg) {
            is Msg.InputReceived -> {
                when (val input = msg.input) {
                    is Input.RequestShowingMessage -> {
                        val message = input.message
                        if (input.forceShowing) {
                            // deny all pending msgs and approve the new msg right away
                            val deniedMessages = denyPendingMessages(state)
                            Timber.tag("PopUpMessages")
                            Logger.debug(
                                "New msg showing request with forceShowing flag, we are ${state.javaClass.simpleName}, cancelling ${deniedMessages.size} pending msgs, approving new msg: $message"
                            )
                            // The current message, whether being approved or shown, is replaced
                            // without any output for it. The forced approval waits 15000 ms
                            // instead of the default 5000 for its showing notification. If the old
                            // message's timer is still running, it later finds a different
                            // approved instance and does nothing.
                            Upd(
                                state = State.ApprovingMessage(
                                    message,
                                    emptyList()
                                ),
                                effects = setOf(
                                    Effects.SendOutput(Output.MessageShowingRequestApproved(message)),
                                    Effects.ResetApprovedMessageIfNoResponse(message, 15000L)
                                ) + deniedMessages
                            )
                        } else {
                            // if we're showing a msg, queue the request to show the new msg
                            when (state) {
                                is State.Idle -> {
                                    // About to show a new msg, setup a timer to monitor it
                                    Timber.tag("PopUpMessages")
                                    Logger.debug(
                                        "New msg showing request without forceShowing flag, we are State.Idle, approving it: $message"
                                    )
                                    // With nothing in flight, the request is approved straight
                                    // away and the default 5000 ms no-response timer is armed.
                                    Upd(
                                        state = State.ApprovingMessage(
                                            message,
                                            emptyList()
                                        ),
                                        effects = setOf(
                                            Effects.SendOutput(Output.MessageShowingRequestApproved(message)),
                                            Effects.ResetApprovedMessageIfNoResponse(message)
                                        )
                                    )
                                }

                                is State.ApprovingMessage -> {
                                    Timber.tag("PopUpMessages")
                                    Logger.debug(
                                        "New msg showing request without forceShowing flag, we are State.ApprovingMessage, adding it to the queue: $message"
                                    )
                                    // Appended to the end, so the queue is first in, first out. No
                                    // timer runs for queued messages until they are approved.
                                    Upd(
                                        state = state.copy(pendingMessages = state.pendingMessages + listOf(message)),
                                        effects = emptySet()
                                    )
                                }

                                is State.ShowingMessage -> {
                                    Timber.tag("PopUpMessages")
                                    Logger.debug(
                                        "New msg showing request without forceShowing flag, we are State.ShowingMessage, adding it to the queue: $message"
                                    )
                                    // Queues the same way while a message is on screen. Nothing is
                                    // sent for the new message until the shown one is dismissed or
                                    // cancelled.
                                    Upd(
                                        state = state.copy(pendingMessages = state.pendingMessages + listOf(message)),
                                        effects = emptySet()
                                    )
                                }
                            }
                        }
                    }

                    is Input.RequestResetState -> {
                        // cancel any pending messages
                        when (state) {
                            is State.Idle -> {
                                Timber.tag("PopUpMessages")
                                Logger.debug("New reset request, we are State.Idle, nothing to do")
                                // Nothing is queued or in flight, so there are no effects.
                                Upd(state = state, effects = setOf())
                            }
                            is State.ApprovingMessage -> {
                                val outputs = denyPendingMessages(state)
                                Timber.tag("PopUpMessages")
                                Logger.debug("New reset request, we are State.ApprovingMessage, moving to State.Idle, cancelling ${outputs.size} pending msgs")
                                // Only queued messages are denied and the approved message gets no
                                // output. Its timer will later find Idle and end in the logged
                                // no-op branch of onApprovedMessageCancelled.
                                Upd(state = State.Idle, effects = outputs)
                            }
                            is State.ShowingMessage -> {
                                val outputs = denyPendingMessages(state)
                                Timber.tag("PopUpMessages")
                                Logger.debug("New cancel queue request, we are State.ShowingMessage, moving to State.Idle, cancelling ${outputs.size} pending msgs")
                                // As with approving, only queued messages are denied, and the
                                // message on screen gets no output.
                                Upd(state = State.Idle, effects = outputs)
                            }
                        }
                    }

                    is Input.NotifyApprovedMessageIsShowing -> {
                        val msg = input.message

                        // msg is shown. let's verify we are in the right state (reporting a mismatch),
                        // then transition to a showing state
                        val isApprovingMsg = (state as? State.ApprovingMessage)?.message === msg
                        val mismatchedStateMessage = "Msg $msg was shown but we are in an incorrect state: $state)"
                        if (!isApprovingMsg) {
                            // A mismatch is only logged as a warning, and processing continues
                            // below.
                            Timber.w(AssertionException(mismatchedStateMessage))
                        }
                        Timber.tag("PopUpMessages")
                        Logger.debug("Notified of: approved msg being shown: $msg")
                        // The pending queue carries over unchanged (Idle has none). When the approval
                        // timer fires, it now finds ShowingMessage and does nothing, so the message
                        // stays until it is dismissed.
                        Upd(
                            state = State.ShowingMessage(msg, (state as? State.ApprovingMessage)?.pendingMessages ?: (state as? State.ShowingMessage)?.pendingMessages.orEmpty()),
                            effects = emptySet()
                        )
                    }

                    is Input.NotifyShowingMessageDismissed -> {
                        // msg was shown. time to show the next (pending) msg
                        val dismissedMsg = input.message
                        // The same identity check as for showing notifications, applied to the
                        // message on screen.
                        val isShowingMsg = (state as? State.ShowingMessage)?.message === dismissedMsg
                        val mismatchedStateMessage = "Msg $dismissedMsg was dismissed but we are in an incorrect state: $state)"
                        if (!isShowingMsg) {
                            Timber.w(AssertionException(mismatchedStateMessage))
                        }
                        Timber.tag("PopUpMessages")
                        Logger.debug("Notified of: Dismissed msg: $dismissedMsg")

                        // With no message showing (after a reset, or a forced request now being
                        // approved), the dismissal leaves the state as it is.
                        val pendingMessages = (state as? State.ShowingMessage)?.pendingMessages
                            ?: return Upd(state = state, effects = emptySet())

                        val nextMsgToShow = pendingMessages.firstOrNull()

                        // Example: dismissing A with pending [B, C] approves B, leaves [C] and
                        // starts a 5000 ms timer. With pending [], the state goes to Idle with no
                        // effects.
                        if (nextMsgToShow == null) {
                            Timber.tag("PopUpMessages")
                            Logger.debug("Queue is empty. nothing to show")
                            Upd(
                                state = State.Idle,
                                effects = emptySet()
                            )
                        } else {
                            Timber.tag("PopUpMessages")
                            Logger.debug("Approving next msg: $nextMsgToShow")
                            Upd(
                                state = State.ApprovingMessage(
                                    nextMsgToShow,
                                    pendingMessages.drop(1)
                                ),
                                effects = setOf(
                                    Effects.SendOutput(Output.MessageShowingRequestApproved(nextMsgToShow)),
                                    Effects.ResetApprovedMessageIfNoResponse(nextMsgToShow)
                                )
                            )
                        }
                    }

                    is Input.NotifyApprovedMessageCancelled -> {
                        onApprovedMessageCancelled(state, input.message)
                    }
                }
            }

            is Msg.ResetApprovedMessage -> {
                // got no notification about msg being shown. treat the approved msg as cancelled
                onApprovedMessageCancelled(state, msg.message)
            }
        }
    }

    /**
     * Only a namespace for the effect types; the private constructor prevents instances.
     */
    class Effects private constructor() {
        /**
         * Emits one Output on the Outputs flow. As a data class, two SendOutput values with equal
         * outputs are equal, so a set keeps only one.
         */
        data class SendOutput(val output: Output): Effekt<Deps, Msg> by Effekt.idle({
            it.outputs.emit(output)
        })

        /**
         * Turns the Inputs flow into a stream of Msg.InputReceived, which is the only way external
         * requests reach update.
         */
        object SubscribeToInputs: Effekt<Deps, Msg> by Effekt.invoke({
            it.inputs
                .map { input ->
                    Msg.InputReceived(input)
                }
        })

        /**
         * The result depends on the state when the delay ends. The identity check in
         * onApprovedMessageCancelled only acts if this exact message is still being approved.
         */
        data class ResetApprovedMessageIfNoResponse(
            val message: PopUpMessage,
            val delay: Long = 5000
        ): Effekt<Deps, Msg> by Effekt.single({
            // Here delay is the kotlinx suspend function. The Long parameter of the same name is
            // not callable, so it is passed as the number of milliseconds.
            delay(delay)
            Logger.debug("No response after a delay of $delay, Resetting approved message: $message...")
            Msg.ResetApprovedMessage(message)
        })
    }
}
