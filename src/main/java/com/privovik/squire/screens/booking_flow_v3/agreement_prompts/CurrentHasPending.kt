/*
 * A private lambda with no arguments that returns true on every call.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

private val CurrentHasPending = {
  true
}
