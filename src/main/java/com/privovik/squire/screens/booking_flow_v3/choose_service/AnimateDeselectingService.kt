/*
 * Hides the service list, replaces its items, returns to the top and shows it again, each step
 * finishing before the next; isAnimating is true only during the hidden swap.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import com.privovik.squire.databinding.FragmentBookingChooseServiceBinding
import com.privovik.squireui.utils.awaitNextLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.animateDeselectingService(
    fragment: BookingChooseServiceFragment,
    binding: FragmentBookingChooseServiceBinding,
    items: List<Any>
) {
    fragment.isAnimating = true
    val oldAnimations = binding.list.itemAnimator
    // The saved animator is restored at the very end, so the swap itself runs without per-item
    // animations.
    binding.list.itemAnimator = null

    val listFadeOut = launch { fragment.animateAlpha(binding.list, 0f, 100L) }
    listFadeOut.join()

    binding.list.setItems(items, null)
    // Wait until the new items are laid out before jumping back to the top.
    binding.list.awaitNextLayout()
    binding.list.scrollToPosition(0)
    fragment.isAnimating = false

    val listFadeIn = launch { fragment.animateAlpha(binding.list, 1f, 150L) }
    listFadeIn.join()

    binding.list.itemAnimator = oldAnimations
}
