/*
 * Each invocation dispatches OnDialogClosed to the fragment, so it can serve as a () -> Unit
 * callback.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

private class RenderDismissCallback(private val fragment: BookingAgreementPromptsFragment) : () -> Unit {
  override fun invoke() {
    fragment.dispatch(BookingAgreementPrompts.Msg.OnDialogClosed)
  }
}
