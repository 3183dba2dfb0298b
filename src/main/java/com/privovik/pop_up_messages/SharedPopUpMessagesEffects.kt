/*
 * Wraps the pop-up messages machine's Inputs and Output stream as reusable MVU effects. Request
 * and notifier effects look up Inputs from the dependencies when their block runs and emit one
 * input each. Subscription effects look up the Output flow the same way and turn matching approved
 * or denied outputs into caller messages. The documented sequence is a show request, then an
 * approved or denied output, and after approval either a cancellation or a shown notice followed
 * by a dismissal. Every nested class stores a built effect and exposes its block.
 */
package com.privovik.pop_up_messages

import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.EffectBlock
import com.privovik.pop_up_messages.PopUpMessagesHeadless.Input.NotifyApprovedMessageCancelled
import com.privovik.pop_up_messages.PopUpMessagesHeadless.Input.NotifyApprovedMessageIsShowing
import com.privovik.pop_up_messages.PopUpMessagesHeadless.Input.NotifyShowingMessageDismissed
import com.privovik.pop_up_messages.PopUpMessagesHeadless.Input.RequestResetState
import com.privovik.pop_up_messages.PopUpMessagesHeadless.Input.RequestShowingMessage
import com.privovik.pop_up_messages.PopUpMessagesHeadless.Inputs
import com.privovik.pop_up_messages.PopUpMessagesHeadless.Output
import com.privovik.pop_up_messages.PopUpMessagesHeadless.Output.MessageShowingRequestApproved
import com.privovik.pop_up_messages.PopUpMessagesHeadless.Output.MessageShowingRequestDenied
import com.privovik.pop_up_messages.data.PopUpMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Holds no state of its own and only groups the effect classes as nested types, so each one is
 * referred to as SharedPopUpMessagesEffects.Name.
 */
class SharedPopUpMessagesEffects {

    /**
     * Provide pop-up message instance to let the Pop-Ups machine decide
     * when to show it.
     */
    class RequestPopUpShowing<Deps, Msg>(
        private val message: PopUpMessage,
        forceShowing: Boolean = false,
        inputsProvider: (Deps) -> Inputs
    ) : Effekt<Deps, Msg> {

        /**
         * The message and flag are captured at construction, but inputsProvider is called only
         * when the block runs, so each run gets Inputs from the Deps it is handed.
         */
        private val effect = Effekt.idle<Deps, Msg> {
            val inputs = inputsProvider(it)
            // forceShowing defaults to false; only the machine acts on it.
            inputs.emit(
                RequestShowingMessage(
                    message = message,
                    forceShowing = forceShowing
                )
            )
        }

        /**
         * effect must stay declared above this property: Kotlin runs property initialisers in
         * order, so reading it earlier would find it still null and fail.
         */
        override val block: EffectBlock<Deps, Msg> = effect.block
    }

    /**
     * Reset state of Pop-Ups machine.
     */
    class RequestResetPopUpsState<Deps, Msg>(
        inputsProvider: (Deps) -> Inputs
    ) : Effekt<Deps, Msg> {

        private val effect = Effekt.idle<Deps, Msg> {
            val inputs = inputsProvider(it)
            // RequestResetState takes no arguments, so every reset emits the same input.
            inputs.emit(RequestResetState)
        }

        override val block: EffectBlock<Deps, Msg> = effect.block
    }

    /**
     * Subscribes to Output[MessageShowingRequestApproved] and emits a message for every
     * approved pop-up message of the given class.
     */
    class SubscribeToPopUpMessageShowingApproves<MessageClass : PopUpMessage, Deps, Msg>(
        interestingMessageClass: Class<out MessageClass>,
        messageCreator: (MessageClass) -> Msg,
        outputsProvider: (Deps) -> Flow<Output>
    ) : Effekt<Deps, Msg> {

        /**
         * Unlike the idle-built effects, this block ends with a Flow of Msg that yields one value
         * per matching output for as long as outputs keeps emitting.
         */
        private val effect = Effekt.invoke<Deps, Msg> {
            val outputs = outputsProvider(it)
            // For MessageClass A, the outputs Approved(a), Approved(b of another class) and
            // Denied(a) yield only messageCreator(a). The isInstance filter runs before cast so
            // the cast never throws, and a null message fails isInstance and is dropped.
            outputs.filterIsInstance<MessageShowingRequestApproved>()
                .filter { interestingMessageClass.isInstance(it.message) }
                .mapNotNull { interestingMessageClass.cast(it.message) }
                .map(messageCreator)
        }

        override val block: EffectBlock<Deps, Msg> = effect.block

    }

    /**
     * Subscribes to Output[MessageShowingRequestDenied] and emits a message for every
     * denied pop-up message of the given class.
     */
    class SubscribeToPopUpMessageShowingDenied<MessageClass : PopUpMessage, Deps, Msg>(
        interestingMessageClass: Class<out MessageClass>,
        messageCreator: (MessageClass) -> Msg,
        outputsProvider: (Deps) -> Flow<Output>
    ) : Effekt<Deps, Msg> {

        private val effect = Effekt.invoke<Deps, Msg> {
            val outputs = outputsProvider(it)
            // Same pipeline as the approvals subscription, but it keys on denied outputs instead.
            outputs.filterIsInstance<MessageShowingRequestDenied>()
                .filter { interestingMessageClass.isInstance(it.message) }
                .mapNotNull { interestingMessageClass.cast(it.message) }
                .map(messageCreator)
        }

        override val block: EffectBlock<Deps, Msg> = effect.block

    }

    //region Notifiers

    /**
     * Notify machine that your pop-up is approved, but you decided to cancel showing it.
     */
    class OnPopUpMessageShowingCancelled<Deps, Msg>(
        private val message: PopUpMessage,
        inputsProvider: (Deps) -> Inputs
    ) : Effekt<Deps, Msg> {

        private val effect = Effekt.idle<Deps, Msg> {
            val inputs = inputsProvider(it)
            // Meant only for a message that was approved and then not shown. Sending it instead of
            // the shown notice ends that message's lifecycle.
            inputs.emit(NotifyApprovedMessageCancelled(message))
        }

        override val block: EffectBlock<Deps, Msg> = effect.block

    }

    /**
     * Notify that your pop up is shown on the screen and tell machine about it.
     */
    class OnPopUpMessageShown<Deps, Msg>(
        private val message: PopUpMessage,
        inputsProvider: (Deps) -> Inputs
    ) : Effekt<Deps, Msg> {

        private val effect = Effekt.idle<Deps, Msg> {
            val inputs = inputsProvider(it)
            // After this notice, OnPopUpMessageDismissed is the expected follow-up for the same
            // message once it leaves the screen.
            inputs.emit(NotifyApprovedMessageIsShowing(message))
        }

        override val block: EffectBlock<Deps, Msg> = effect.block

    }

    /**
     * Notify that your pop-up is dismissed.
     */
    class OnPopUpMessageDismissed<Deps, Msg>(
        private val message: PopUpMessage,
        inputsProvider: (Deps) -> Inputs
    ) : Effekt<Deps, Msg> {

        private val effect = Effekt.idle<Deps, Msg> {
            val inputs = inputsProvider(it)
            // Closes the lifecycle of a message that was earlier reported as shown.
            inputs.emit(NotifyShowingMessageDismissed(message))
        }

        override val block: EffectBlock<Deps, Msg> = effect.block

    }

    //endregion

}
