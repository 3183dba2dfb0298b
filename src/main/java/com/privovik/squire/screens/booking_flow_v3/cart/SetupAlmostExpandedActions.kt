/*
 * Runs for as long as the cart stays almost expanded, following the motion-effects flag. When
 * effects are off, it disables swipe-to-delete and restores the content transition at its full
 * end. When effects are on, it enables swipe-to-delete and ties sheet hiding and list scrolling to
 * swipeEnabledState.
 */
package com.privovik.squire.screens.booking_flow_v3.cart

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.hasTransition
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend inline fun BookingCartUIHelperBehaviour.setupAlmostExpandedActions() {
    // collectLatest cancels the inner swipeEnabledState collection whenever the flag changes.
    // distinctUntilChanged skips repeated values, so each switch runs its setup only once.
    motionEffectsEnabledFlow().distinctUntilChanged().collectLatest { enabled ->
        if (!enabled) {
            val scrollableMotionLayout = scrollableMotionLayout
            scrollableMotionLayout.removeTransitionListener(disableScrollWhileSwipeToDelete)
            scrollableMotionLayout.enableTransition(
                R.id.cart_v1_content_swipe_to_delete_cart,
                false
            )

            behavior.isHideable = false
            nestedScrollView.isScrollEnabled = true

            // A swipe-to-delete transition left active is replaced by the content transition at
            // its full end, and clicks are re-enabled.
            if (!scrollableMotionLayout.hasTransition(R.id.cart_v1_content_short_to_full_presentation)
            ) {
                scrollableMotionLayout.setTransition(R.id.cart_v1_content_short_to_full_presentation)
                scrollableMotionLayout.progress = 1f
                userClickEventsEnable(true)

                swipeEnabledState.value = true
            }
        } else {
            val scrollableMotionLayout = scrollableMotionLayout
            scrollableMotionLayout.enableTransition(
                R.id.cart_v1_content_swipe_to_delete_cart,
                true
            )
            scrollableMotionLayout.addTransitionListener(disableScrollWhileSwipeToDelete)

            // This collection never completes on its own; it ends only when a new flag value
            // arrives or stopSwipeToDelete cancels the job.
            swipeEnabledState.collect {
                behavior.isHideable = it
                nestedScrollView.isScrollEnabled = it
            }
        }
    }
}
