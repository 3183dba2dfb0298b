/*
 * Defines an agreement-prompt step of the booking flow: its injected deps, a parcelable per-prompt
 * state, the incoming messages and the outputs. Outputs reach the parent only through the
 * NotifyParent effect, which calls the injected ParentListener.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import android.os.Parcelable
import com.privovik.mvu.v2.Effekt
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.data.BookingAgreementPromptsArgs
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPrompt
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPromptState
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import com.github.terrakok.cicerone.Router

object BookingAgreementPrompts {

  class Deps @Inject constructor(
      val args: BookingAgreementPromptsArgs,
      val router: Router,
      val parentListener: ParentListener
  )

  /**
   * Only the four constructor properties are parcelled; promptKeys and hasPendingPrompts are
   * recomputed each time a State is built.
   */
  @Parcelize
  data class State(
      val promptStates: List<AgreementPromptState>,
      val currentIndex: Int,
      val blockUserActions: Boolean,
      val collapseDialog: Boolean
  ) : Parcelable {

    /**
     * Holds each entry's prompt in list order, so its keys line up index by index with
     * promptStates.
     */
    val promptKeys = promptStates.mapTo(ArrayList(promptStates.size)) { it.prompt }

    val hasPendingPrompts = promptStates.any { it is AgreementPromptState.Pending }
  }

  class Effects {

    data class NotifyParent(val output: Output) : Effekt<Deps, Msg> {

      /**
       * Built once per NotifyParent; block delegates to it, so running the effect passes this
       * output to parentListener.onOutput.
       */
      val effect = Effekt.idle<Deps, Msg> { deps -> deps.parentListener.onOutput(output) }

      override val block get() = effect.block
    }
  }

  sealed class Msg {

    object CurrentItemSwitchAnimationFinished : Msg()

    object OnDialogClosed : Msg()

    data class OnPromptAgreed(val prompt: AgreementPrompt) : Msg()

    data class OnPromptSkipped(val prompt: AgreementPrompt) : Msg()
  }

  sealed class Output {

    data class ApproveResult(val result: List<AgreementPromptState>) : Output()

    object ClosedWithPendingPrompts : Output()
  }

  interface ParentListener {

    fun onOutput(output: Output)
  }

  // Swaps in the new state for the entry with the same key
  internal fun replacePrompt(
      old: List<AgreementPromptState>,
      new: AgreementPromptState
  ) = old.mapTo(ArrayList(old.size)) {
    // Every entry whose prompt equals new.prompt is replaced; size and order are kept, and with no
    // match the result is an unchanged copy.
    if (it.prompt == new.prompt) new else it
  }
}
