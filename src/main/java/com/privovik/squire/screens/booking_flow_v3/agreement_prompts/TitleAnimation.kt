/*
 * Sets the title text after a fixed 100 ms pause from delay.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import kotlinx.coroutines.delay

internal suspend fun BookingAgreementPromptsFragment.titleAnimation(title: CharSequence) {
  delay(100L)
  binding.title.text = title
}
