/*
 * Defines the shared parts of a one-time-code confirmation flow: incoming messages, outputs for a
 * parent listener, saved state, and effects that run the send and verify calls. Each effect
 * receives a Deps bundle. SendCode and VerifyCode call CustomerUpdater and wrap its Try in a
 * result Msg. NotifyParent hands an Output to ParentListener, optionally after a delay.
 */
package com.privovik.squire.screens.otp.common

import android.os.Parcelable
import android.os.SystemClock

import com.privovik.alerts.AlertEffects
import com.privovik.alerts.AlertShower
import com.privovik.common.trymonad.Try
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.otp.common.data.OtpCommonArgs
import com.privovik.squire.screens.otp.data.ChangeToConfirm

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize

object OtpCommon {
  interface CustomerUpdater {
    suspend fun requestChangeWithVerification(customerId: String): Try<Unit>
    suspend fun verifyChangeWithCode(code: String): Try<Unit>
  }

  interface ParentListener {
    fun onOutput(output: Output)
  }

  class Deps @Inject constructor(
    val args: OtpCommonArgs,
    val customerUpdater: CustomerUpdater,
    val currentCustomerV3Repository: CurrentCustomerV3Repository,
    val parentListener: ParentListener,
    val alertShowerInputs: AlertShower.Inputs,
    val errorDelegate: ErrorDelegate,
  )

  sealed class Msg {
    object OnBackClicked: Msg()
    object SendCode: Msg()
    data class SendCodeResult(val result: Try<Unit>): Msg()
    data class VerifyCode(val code: String): Msg()
    data class VerifyCodeResult(val result: Try<Unit>): Msg()
  }

  sealed class Output {
    data class IsProcessing(val processing: Boolean): Output()
    data class ChangeConfirmed(val change: ChangeToConfirm): Output()
    data class ChangeDeclined(val change: ChangeToConfirm): Output()
  }

  @Parcelize
  data class State (
    val changeToConfirm: ChangeToConfirm,
    val processingState: ProcessingState
  ): Parcelable {
    enum class ProcessingState {
      InitialSentInProgress, Idle, Valid, Invalid, Processing, ResentInProgress, Resent;
    }
  }

  // The code screen starts sending its code at once when asked to
  fun init(args: OtpCommonArgs): Upd<State, Msg, Deps> =
    if (args.sendCodeInInit) {
      Upd(State(args.changeToConfirm, State.ProcessingState.InitialSentInProgress), setOf(Effects.SendCode))
    } else {
      Upd(State(args.changeToConfirm, State.ProcessingState.Idle))
    }

  fun update(msg: Msg, state: State): Upd<State, Msg, Deps> = when (msg) {
    Msg.OnBackClicked -> Upd(state, setOf(Effects.NotifyParent(Output.ChangeDeclined(state.changeToConfirm))))
    Msg.SendCode -> Upd(state.copy(processingState = State.ProcessingState.ResentInProgress), setOf(Effects.SendCode))
    is Msg.SendCodeResult -> when (val result = msg.result) {
      is Try.Success -> Upd(
        state.copy(
          processingState = if (state.processingState == State.ProcessingState.ResentInProgress) {
            State.ProcessingState.Resent
          } else {
            State.ProcessingState.Idle
          }
        )
      )
      is Try.Failure -> Upd(
        state.copy(processingState = State.ProcessingState.Idle),
        setOf(AlertEffects.ShowError(result.error, OtpCommonHandleSendCodeResult2Lambda)),
      )
    }
    is Msg.VerifyCode -> Upd(
      state.copy(processingState = State.ProcessingState.Processing),
      setOf(Effects.VerifyCode(msg.code), Effects.NotifyParent(Output.IsProcessing(true))),
    )
    is Msg.VerifyCodeResult -> when (val result = msg.result) {
      // The valid state is shown a moment before the flow moves on
      is Try.Success -> Upd(
        state.copy(processingState = State.ProcessingState.Valid),
        setOf(
          Effects.NotifyParent(Output.IsProcessing(false)),
          Effects.NotifyParent(Output.ChangeConfirmed(state.changeToConfirm), CONFIRMED_DELAY_MILLIS),
        ),
      )
      is Try.Failure -> Upd(
        state.copy(processingState = State.ProcessingState.Invalid),
        setOf(
          Effects.NotifyParent(Output.IsProcessing(false)),
          AlertEffects.ShowError(result.error, OtpCommonHandleSendCodeResult4Lambda),
        ),
      )
    }
  }

  private const val CONFIRMED_DELAY_MILLIS = 500L

  class Effects {
    object SendCode: Effekt<Deps, Msg> by Effekt.single({ deps ->
      val customer = deps.currentCustomerV3Repository.currentCustomer()!!
      val result = deps.customerUpdater.requestChangeWithVerification(customer.id)
      Msg.SendCodeResult(result)
    })
    data class VerifyCode(val code: String): Effekt<Deps, Msg> by Effekt.single({ deps ->
      val startTime = SystemClock.elapsedRealtime()
      val result = Msg.VerifyCodeResult(deps.customerUpdater.verifyChangeWithCode(code))
      // Let the verification take at least 1000 ms in total
      val remaining = 1000 - (SystemClock.elapsedRealtime() - startTime)
      delay(remaining)
      result
    })
    /**
     * The delay defaults to 0, which means no wait. The block ends with the listener call, so it
     * produces no follow-up message.
     */
    data class NotifyParent(val output: Output, val delayInMillis: Long = 0): Effekt<Deps, Msg> by Effekt.idle({ deps ->
      delay(delayInMillis)
      deps.parentListener.onOutput(output)
    })
  }
}
