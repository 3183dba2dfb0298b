/*
 * Defines the shared parts of a one-time-code confirmation flow: incoming messages, outputs for a
 * parent listener, saved state, and effects that run the send and verify calls. Each effect
 * receives a Deps bundle. SendCode and VerifyCode call CustomerUpdater and wrap its Try in a
 * result Msg. NotifyParent hands an Output to ParentListener, optionally after a delay.
 */
package com.privovik.squire.screens.otp.common

import android.os.Parcelable
import android.os.SystemClock

import com.privovik.alerts.AlertShower
import com.privovik.common.trymonad.Try
import com.privovik.mvu.v2.Effekt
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
