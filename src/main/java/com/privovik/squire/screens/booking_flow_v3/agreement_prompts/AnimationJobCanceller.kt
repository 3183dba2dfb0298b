/*
 * Holds a private lambda that cancels whichever coroutine Job it receives.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import kotlinx.coroutines.Job

private val AnimationJobCanceller = { job: Job ->
  job.cancel()
}
