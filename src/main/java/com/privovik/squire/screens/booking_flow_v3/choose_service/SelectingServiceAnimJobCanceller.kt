/*
 * Stateless callback that cancels whichever coroutine Job it receives.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import kotlinx.coroutines.Job

private object SelectingServiceAnimJobCanceller : (Job) -> Unit {
    override fun invoke(p1: Job) {
        p1.cancel()
    }
}
