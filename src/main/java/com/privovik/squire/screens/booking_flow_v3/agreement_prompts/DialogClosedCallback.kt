/*
 * Each invocation dispatches OnDialogClosed to the fragment, so it can fill a () -> Unit slot.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

private class DialogClosedCallback(private val fragment: BookingAgreementPromptsFragment) : () -> Unit {
  override fun invoke() {
    fragment.dispatch(BookingAgreementPrompts.Msg.OnDialogClosed)
  }
}
