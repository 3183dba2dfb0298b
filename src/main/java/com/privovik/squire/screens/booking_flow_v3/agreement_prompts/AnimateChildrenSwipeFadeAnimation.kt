/*
 * Moves the child at currentIndex a full container width sideways and fades it to zero through
 * animateChildSwipe.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope

private suspend fun BookingAgreementPromptsFragment.animateChildrenSwipeFadeAnimation(scope: CoroutineScope, container: FrameLayout, currentIndex: Int, swipeIndex: Int) {
    val child = container.getChildAt(currentIndex)
    // The sign comes from currentIndex - swipeIndex: width 1080 with indices 2 and 3 gives -1080,
    // and equal indices give +1080.
    val outDestination = Math.copySign(container.width.toFloat(), (currentIndex - swipeIndex).toFloat())

    animateChildSwipe(
        scope = scope,
        view = child,
        translationX = outDestination,
        alpha = 0f
    )
}
