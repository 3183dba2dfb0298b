/*
 * Holds the state, messages, effects and parent output for a screen where a code is entered to
 * unlock one barber. Effects turn asynchronous work into messages. ValidateCode calls the
 * access-code API and maps the answer to a success, incorrect or failure message. The delayed
 * effects emit a follow-up reset or close message, and NotifyParent hands an Output to the
 * ParentListener from Deps.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock

import android.os.Parcelable
import android.os.SystemClock
import com.privovik.alerts.AlertShower
import com.privovik.common.trymonad.Try
import com.privovik.mvu.v2.Effekt
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.data.network.responses.BarberAccessRequest
import com.privovik.squire.data.repositories.BarberRepository
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.data.BookingChooseBarberUnlockArgs
import com.privovik.squire.utils.awaitTry
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.parcelize.Parcelize
import com.github.terrakok.cicerone.Router
import javax.inject.Inject

object BookingChooseBarberUnlock {

    /**
     * Collects what the effects use; BookingChooseBarberUnlockDepsFactory builds it from the scope
     * in this constructor order.
     */
    class Deps @Inject constructor(
            val router: Router,
            val args: BookingChooseBarberUnlockArgs,
            val barberRepository: BarberRepository,
            val errorDelegate: ErrorDelegate,
            val alertShowerInputs: AlertShower.Inputs,
            val parentListener: ParentListener
    )

    interface ParentListener {

        fun onOutput(output: Output)
    }

    @Parcelize
    data class State(
            val barber: Barber,
            val barberInitials: String,
            val barberPhotoUrl: String?,
            val codeState: CodeState,
            val closeScreen: Boolean
    ) : Parcelable {

        /**
         * Declared outside the primary constructor, so it is neither parcelled nor part of equals.
         * It is recomputed from codeState on each construction. It is true for any non-empty code,
         * whitespace included.
         */
        val hasCode: Boolean = codeState.code.isNotEmpty()

        /**
         * Every phase carries the entered code, so moving between idle, loading, unlocked and
         * incorrect keeps the text the user typed.
         */
        sealed class CodeState(open val code: String) : Parcelable {

            @Parcelize
            data class Idle(override val code: String): CodeState(code)

            @Parcelize
            data class Loading(override val code: String): CodeState(code)

            @Parcelize
            data class Unlocked(override val code: String): CodeState(code)

            @Parcelize
            data class Incorrect(override val code: String) : CodeState(code)
        }
    }

    sealed class Msg {

        data class OnCodeUpdated(val code: String): Msg()

        object OnValidate: Msg()


        object CodeValidationSuccess: Msg()

        object CodeValidationIncorrect: Msg()

        data class CodeValidationFailed(val error: Throwable): Msg()


        object ResetIncorrectStateOnlyCode: Msg()


        object CloseScreen: Msg()

        object ScreenWasClosed: Msg()
    }

    class Effects {

        data class ValidateCode(val barberId: String, val code: String) : Effekt<Deps, Msg> by Effekt.single({ deps ->

            val start = SystemClock.elapsedRealtime()
            /**
             * The request is awaited as a Try, so network errors become a Failure value instead of
             * a thrown exception.
             */
            val result = deps.barberRepository.api
                    .checkBarberAccessCode(barberId, BarberAccessRequest(code))
                    .toObservable()
                    .awaitTry()

            // The check takes at least two seconds in total
            delay(2000 - (SystemClock.elapsedRealtime() - start))

            when (result) {
                is Try.Success -> {
                    // Only a successful response is checked for validity; a rejected code is not
                    // an error.
                    when (result.value.passcode.valid) {
                        true -> Msg.CodeValidationSuccess
                        false -> Msg.CodeValidationIncorrect
                    }
                }
                is Try.Failure -> Msg.CodeValidationFailed(result.error)
            }
        })


        object ResetIncorrectStateWithDelay : Effekt<Deps, Msg> by Effekt({ _: Deps ->
            flow {
                // After 150 ms exactly one message is emitted.
                delay(150)
                emit(Msg.ResetIncorrectStateOnlyCode)
            }
        })


        /**
         * Calls the parent listener directly with the given output.
         */
        data class NotifyParent(val output: Output) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
            deps.parentListener.onOutput(output)
        })


        /**
         * Waits one second after unlocking, then asks the screen to close.
         */
        object OnBarberUnlocked : Effekt<Deps, Msg> by Effekt.single({ _: Deps ->
            delay(1000)
            Msg.CloseScreen
        })
    }

    sealed class Output {

        data class UnlockBarber(val barber: Barber) : Output()
    }
}
