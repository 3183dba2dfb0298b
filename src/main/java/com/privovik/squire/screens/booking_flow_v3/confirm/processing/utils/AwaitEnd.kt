/*
 * Turns a Lottie view's animator callbacks into a suspending call, so a coroutine can wait until
 * the current animation stops before going on.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.processing.utils

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the running animation ends or is cancelled; cancelling the caller cancels the
 * animation.
 */
suspend fun LottieAnimationView.awaitEnd() = suspendCancellableCoroutine<Unit> { continuation ->
    val listener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
        // A cancel is treated exactly like an end, so the caller resumes either way instead of
        // staying suspended.
        override fun onAnimationCancel(animation: Animator) = onAnimationEnd(animation)
        override fun onAnimationEnd(animation: Animator) {
            // The listener removes itself so it fires for this wait only and does not stay
            // attached to the view.
            removeAnimatorListener(this)
            // isActive guards against resuming a continuation that was already cancelled.
            if (continuation.isActive) continuation.resume(Unit)
        }
    }
    addAnimatorListener(listener)
    // The listener is detached before cancelAnimation runs, so the cancel it triggers does not
    // reach onAnimationCancel for this continuation.
    continuation.invokeOnCancellation {
        removeAnimatorListener(listener)
        cancelAnimation()
    }
}
