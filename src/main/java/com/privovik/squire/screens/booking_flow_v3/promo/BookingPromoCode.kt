/*
 * Sets up the promo-code piece of the booking flow as messages, state and effects. The parent
 * screen emits Input values into Inputs. SubscribeToInputs turns each one into an InputReceived
 * message. Apply clicks carry a creation timestamp for throttling, and SendOutput hands each
 * Output to the parent's ParentListener.
 */
package com.privovik.squire.screens.booking_flow_v3.promo

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import com.privovik.alerts.AlertShower
import com.privovik.mvu.v2.CanBeThrottledByTimestamp
import com.privovik.mvu.v2.Effekt
import com.privovik.squire.data.network.error.ErrorDelegate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

object BookingPromoCode {

  sealed class Input {
    object ApplyFinishedWithError : Input()
    object ApplyFinishedNoError : Input()
  }

  sealed class Output {
    data class ApplyCode(val code: String) : Output()
  }

  class Deps @Inject constructor(
    val inputs: Inputs,
    val parentListener: ParentListener,
    alertShowerInputs: AlertShower.Inputs,
    errorDelegate: ErrorDelegate,
  )

  // Inputs pushed in by the parent screen
  class Inputs : MutableSharedFlow<Input> by MutableSharedFlow()

  interface ParentListener {
    fun onOutput(output: Output)
  }

  data class State(
    val applyState: ApplyState,
  ) : Parcelable {
    enum class ApplyState {
      Idle,
      ApplyInProgress,
      Applied
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Only the enum constant's name is stored, and valueOf reads it back. Renaming a constant
      // makes valueOf throw when it restores a State saved under the old name.
      parcel.writeString(applyState.name)
    }

    companion object CREATOR : Parcelable.Creator<State> {
      override fun createFromParcel(parcel: Parcel) = State(
        applyState = State.ApplyState.valueOf(parcel.readString()!!)
      )

      override fun newArray(size: Int) = arrayOfNulls<State>(size)
    }
  }

  sealed class Msg {
    data class InputReceived(val input: Input) : Msg()
    data class OnApplyClicked(
      val code: String,
      // Taken from elapsedRealtime when the message is built, so it is monotonic and unaffected by
      // changes to the wall clock.
      override val createdAt: Long = SystemClock.elapsedRealtime(),
    ) : Msg(),
      CanBeThrottledByTimestamp
  }

  class Effects {
    /**
     * A MutableSharedFlow created with defaults keeps no replay, so any input emitted before this
     * effect subscribes is lost.
     */
    object SubscribeToInputs : Effekt<Deps, Msg> by Effekt({ deps: Deps ->
      deps.inputs.map { input -> Msg.InputReceived(input) }
    })

    /**
     * Forwards the output to the parent listener held in Deps.
     */
    data class SendOutput(val output: Output) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
      deps.parentListener.onOutput(output)
    })
  }
}
