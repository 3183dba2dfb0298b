/*
 * Runs the in-app review prompt as a small MVU loop that waits its turn in a shared pop-up queue.
 * Callers emit an Input into Deps.inputs, and SubscribeToInputs turns it into a message. A review
 * or interstitial request is sent to the pop-up inputs. The approve and deny subscriptions set up
 * in init then come back as ShowPopUpMessage or OnPopUpMessageDenied. State keeps only the message
 * on screen, so a later dismissal is reported for that same message. Screen work runs through
 * InAppReviewHelper inside idle effects.
 */
package com.privovik.squire.ribs.home_screen.main.review

import android.app.Application
import android.os.Parcelable
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.pop_up_messages.PopUpMessagesHeadless
import com.privovik.pop_up_messages.SharedPopUpMessagesEffects
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewHelper
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewPopUpMessage
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize
import com.github.terrakok.cicerone.androidx.FragmentScreen as ScreenEffect
import com.privovik.squire.ribs.home_screen.main.review.prompt.FlagshipReviewPromptFragment

object InAppReviewHeadless {

    /**
     * message is null until an approved message is shown and returns to null on dismissal; being
     * Parcelable lets restore bring it back.
     */
    @Parcelize
    data class State(val message: InAppReviewPopUpMessage?) : Parcelable

    sealed class Msg {
        data class InputReceived(val input: Input): Msg()
        data class ShowPopUpMessage(val message: InAppReviewPopUpMessage): Msg()
        data class OnPopUpMessageDenied(val message: InAppReviewPopUpMessage) : Msg()
    }

    /**
     * The two request inputs differ only in the interstitial flag placed on the message; a
     * dismissal with no shown message clears nothing and sends no effect.
     */
    sealed class Input {
        object ShouldShowInAppReviewFlow : Input()
        object ShouldShowInterstitial : Input()
        object InAppReviewPopUpDismissed : Input()
    }

    /**
     * Starts with nothing shown and three subscriptions, the two pop-up ones keyed to
     * InAppReviewPopUpMessage and read from the pop-up outputs.
     */
    fun init(): Upd<State, Msg, Deps> {
        val state = State(null)
        val effects = setOf(
            Effects.SubscribeToInputs,
            SharedPopUpMessagesEffects.SubscribeToPopUpMessageShowingApproves(
                InAppReviewPopUpMessage::class.java,
                { Msg.ShowPopUpMessage(it) },
                { it.popUpMessagesHeadlessOutputs }
            ),
            SharedPopUpMessagesEffects.SubscribeToPopUpMessageShowingDenied(
                InAppReviewPopUpMessage::class.java,
                { Msg.OnPopUpMessageDenied(it) },
                { it.popUpMessagesHeadlessOutputs },
            )
        )

        return Upd(state, effects)
    }

    /**
     * A restored headless subscribes again as a new one does and keeps the message it was showing.
     */
    fun restore(state: State): Upd<State, Msg, Deps> = Upd(state, init().effects)

    /**
     * Each review input asks the pop-up machine for its turn (the interstitial or the direct review
     * flow); an approved message opens the review and is reported shown; a dismissal reports the shown
     * message dismissed; a denied one only clears the booking flow state.
     */
    fun update(msg: Msg, state: State): Upd<State, Msg, Deps> = when (msg) {
        is Msg.InputReceived -> when (msg.input) {
            is Input.ShouldShowInAppReviewFlow -> Upd(state, setOf(requestShowing(InAppReviewPopUpMessage(false))))
            is Input.ShouldShowInterstitial -> Upd(state, setOf(requestShowing(InAppReviewPopUpMessage(true))))
            is Input.InAppReviewPopUpDismissed -> Upd(
                State(null),
                state.message?.let { message ->
                    setOf(SharedPopUpMessagesEffects.OnPopUpMessageDismissed<Deps, Msg>(message) { it.popUpMessagesHeadlessInputs })
                } ?: emptySet()
            )
        }
        is Msg.ShowPopUpMessage -> Upd(
            State(msg.message),
            setOf(
                Effects.OpenInAppReviewScreen(msg.message.interstitial),
                SharedPopUpMessagesEffects.OnPopUpMessageShown<Deps, Msg>(msg.message) { it.popUpMessagesHeadlessInputs }
            )
        )
        is Msg.OnPopUpMessageDenied -> Upd(state, setOf(Effects.NotifyPopUpMessageDenied))
    }

    /**
     * All requests go to the pop-up inputs; the message's flag, true for the interstitial, later
     * decides which screen OpenInAppReviewScreen opens.
     */
    private fun requestShowing(message: InAppReviewPopUpMessage): Effekt<Deps, Msg> =
        SharedPopUpMessagesEffects.RequestPopUpShowing(message) { it.popUpMessagesHeadlessInputs }

    /**
     * One extra buffer slot with DROP_OLDEST means emitting never suspends; a lagging collector
     * sees only the newest pending input, and with no collector emissions are lost.
     */
    class Inputs : MutableSharedFlow<Input> by MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * inputs must be the same instance the emitting side holds, since SubscribeToInputs collects
     * from this one.
     */
    class Deps @Inject constructor(
        application: Application,
        val popUpMessagesHeadlessInputs: PopUpMessagesHeadless.Inputs,
        val popUpMessagesHeadlessOutputs: PopUpMessagesHeadless.Outputs,
        val inAppReviewHelper: InAppReviewHelper,
        val inputs: Inputs
    )

    object Effects {

        /**
         * Each emitted Input becomes one Msg.InputReceived, so outside input passes through update
         * like any other message.
         */
        object SubscribeToInputs : Effekt<Deps, Msg> by Effekt({ deps ->
            deps.inputs.map {
                Msg.InputReceived(it)
            }
        })

        data class OpenInAppReviewScreen(val interstitial: Boolean) : Effekt<Deps, Msg> by Effekt.idle({
            // Interstitial path saves the booking count to the store (0 when none is set), resets
            // the booking flow state and then routes; otherwise only the review prompt is shown.
            if (interstitial) {
                val bookingFlowManager = it.inAppReviewHelper
                val nextState = bookingFlowManager.bookingFlowState.countNewAppointments() ?: 0
                bookingFlowManager.clearBookingFlowState()
                // The count is read before clearBookingFlowState, which empties the state it comes
                // from.
                bookingFlowManager.inAppReviewStore.setInterstitialBookingCount(nextState)

                val showInAppReviewFlow = ScreenEffect { FlagshipReviewPromptFragment() }
                bookingFlowManager.router.navigateTo(showInAppReviewFlow)
            }
            else {
                it.inAppReviewHelper.showInAppReview()
            }
        })

        /**
         * Denial leaves state untouched and only clears the booking flow state, the same clearing
         * the interstitial path does before routing.
         */
        object NotifyPopUpMessageDenied : Effekt<Deps, Msg> by Effekt.idle({
            it.inAppReviewHelper.clearBookingFlowState()
        })
    }
}
