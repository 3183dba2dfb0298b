/*
 * Models a booking-processing screen in the MVU style: dependencies, parcelable state, messages,
 * effects and the parent-facing inputs and outputs. The parent emits ProcessingFinished into the
 * Inputs shared flow, and SubscribeToInputs turns each emission into a HandleInput message.
 * DelayProcessingResult holds a result back until enough time has passed since State.startTime,
 * then returns it as HandleProcessingResult. NotifyParent reports an Output to ParentListener
 * after an optional pause. State and ProcessingResult are written to Parcels so they survive a
 * saved-state restore.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.processing

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock

import com.privovik.alerts.AlertShower
import com.privovik.common.event.Event
import com.privovik.mvu.v2.Effekt
import com.privovik.resources.Text
import com.privovik.squire.data.network.error.ErrorDelegate

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map

import com.github.terrakok.cicerone.Router

object BookingProcessing {
  class Deps @Inject constructor(
      val router: Router,
      val inputs: Inputs,
      val parentListener: ParentListener,
      errorDelegate: ErrorDelegate,
      alertShowerInputs: AlertShower.Inputs
  )

  /**
   * startTime is fixed when the State is first built and is kept through parcelling, so the
   * minimum loading time is still measured from the first start after a restore.
   */
  data class State(
      val startTime: Long = SystemClock.elapsedRealtime(),
      val startLoadingToResultAnim: Event<ProcessingResult>? = null,
      val startBackAnim: Event<Unit>? = null,
      val uiState: UiState = UiState.Loading
  ) : Parcelable {

    /**
     * Fields are written in the order startTime, result event, back event, uiState, and
     * createFromParcel reads them back in that same order, so both sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.run {
        writeLong(startTime)
        writeParcelable(startLoadingToResultAnim, flags)
        writeParcelable(startBackAnim, flags)
        // The enum is stored by name and restored with valueOf, so renaming a UiState constant
        // makes restoring an older parcel throw.
        writeString(uiState.name)
      }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<State> {
      override fun createFromParcel(parcel: Parcel) = State(
          startTime = parcel.readLong(),
          startLoadingToResultAnim = parcel.readParcelable(javaClass.classLoader),
          startBackAnim = parcel.readParcelable(javaClass.classLoader),
          uiState = UiState.valueOf(parcel.readString()!!)
      )

      override fun newArray(size: Int) = arrayOfNulls<State>(size)
    }
  }

  enum class UiState {
    Loading,
    Animating,
    Error
  }

  sealed class Input {
    data class ProcessingFinished(val result: ProcessingResult) : Input()
  }

  sealed class Output {
    object ExitWithSuccess : Output()
    object ExitWithError : Output()
  }

  sealed class ProcessingResult : Parcelable {
    object ProcessingSucceeded : ProcessingResult() {
      override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a placeholder int so the parcel has a body for this object; the creator reads and
        // discards it and returns the singleton, which keeps identity checks working.
        dest.writeInt(1)
      }

      override fun describeContents() = 0

      @JvmField
      val CREATOR: Parcelable.Creator<ProcessingSucceeded> = object : Parcelable.Creator<ProcessingSucceeded> {
        override fun createFromParcel(parcel: Parcel): ProcessingSucceeded {
          parcel.readInt()
          return ProcessingSucceeded
        }

        override fun newArray(size: Int) = arrayOfNulls<ProcessingSucceeded>(size)
      }
    }

    data class ProcessingFailed(
        val statusText: Text,
        val infoText: Text
    ) : ProcessingResult() {
      /**
       * Both texts are read back with !!, so a null written here would throw on restore.
       */
      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
          writeParcelable(statusText, flags)
          writeParcelable(infoText, flags)
        }
      }

      override fun describeContents() = 0

      companion object CREATOR : Parcelable.Creator<ProcessingFailed> {
        override fun createFromParcel(parcel: Parcel) = ProcessingFailed(
            statusText = parcel.readParcelable(javaClass.classLoader)!!,
            infoText = parcel.readParcelable(javaClass.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ProcessingFailed>(size)
      }
    }
  }

  sealed class Msg {
    object OnBackClicked : Msg()
    object OnOkButtonClicked : Msg()
    object OnBackAnimFinished : Msg()
    data class HandleInput(val input: Input) : Msg()
    data class HandleProcessingResult(val processingResult: ProcessingResult) : Msg()
    data class OnLoadingToResultAnimFinished(val processingResult: ProcessingResult) : Msg()
  }

  object Effects {
    data class DelayProcessingResult(
        val state: State,
        val processingResult: ProcessingResult
    ) : Effekt<Deps, Msg> by Effekt.single(action@ {
      /**
       * For example, with startTime 10000 and now 10400, elapsed is 400 and the delay is 1100 ms.
       * Once more than 1500 ms has passed, remainingTime is negative and delay returns
       * immediately.
       */
      val elapsedTime = SystemClock.elapsedRealtime() - state.startTime
      // Keeps the loading state on screen for at least 1.5 s in total
      val remainingTime = 1500 - elapsedTime

      delay(remainingTime)
      return@action Msg.HandleProcessingResult(processingResult)
    })

    data class NotifyParent(
        val output: Output,
        val delay: Long = 0L
    ) : Effekt<Deps, Msg> by Effekt.idle(action@{ deps ->
      delay(delay)
      deps.parentListener.onOutput(output)
    })

    object SubscribeToInputs : Effekt<Deps, Msg> by Effekt(action@{ deps -> deps.inputs.map(Msg::HandleInput) })
  }

  interface ParentListener {
    fun onOutput(output: Output)
  }

  /**
   * MutableSharedFlow() has no replay and no buffer. Inputs emitted before SubscribeToInputs
   * collects are lost, and emit suspends until subscribers receive the value.
   */
  class Inputs : MutableSharedFlow<Input> by MutableSharedFlow()
}
