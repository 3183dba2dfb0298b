/*
 * Animates choosing a service: the tapped row, if visible, is copied into the selected-service
 * widget, then the list and that widget fade out together. The list is then refilled and scrolled
 * to the top, and row 0 scales in with a checkmark while the list fades back, with its border
 * stroke playing last. The list's item animator is detached throughout and restored on both exits.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import android.view.View
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.databinding.FragmentBookingChooseServiceBinding
import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.BookingChooseServiceAvailableServiceItem
import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.ServiceWidget
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.utils.awaitAnimationEnd
import com.privovik.squireui.utils.awaitAnimatorEnd
import com.privovik.squireui.widgets.CardBorderLayout
import com.privovik.squireui.widgets.SquireCheckmarkView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

private suspend fun CoroutineScope.animateSelectingService(
    fragment: BookingChooseServiceFragment,
    binding: FragmentBookingChooseServiceBinding,
    item: BookingChooseServiceAvailableServiceItem,
    items: List<SquireListItem>,
) {
    fragment.isSelectingService = true
    val originalItemAnimator = binding.list.itemAnimator
    // Without the default item animator, the list's own change animations don't run over this
    // sequence.
    binding.list.itemAnimator = null
    val itemPosition = fragment.binding.list.adapter.items
        .indexOfFirst { (it as? BookingChooseServiceAvailableServiceItem)?.id == item.id }
    // itemView stays null when the id isn't found (index -1) or the row has no attached view
    // holder.
    val itemView: ServiceWidget? =
        if (itemPosition >= 0) fragment.binding.list.findViewHolderForAdapterPosition(itemPosition)?.itemView as ServiceWidget? else null
    // Only a visible row positions the selected widget and gets its own fade-out; otherwise only
    // the list fades.
    if (itemView != null) {
        fragment.updateSelectedService(item)
        fragment.updateSelectedPoint(itemView.topLeftPoint)
        binding.selectedServiceWidget.state = ServiceWidget.State.Selected(true)
        delay(150L)
    }
    val listFadeOutJob = this.async {
        fragment.fadeOutList(binding)
    }
    val widgetFadeOutJob = itemView?.let {
        async {
            fragment.fadeOutAnimatableServiceView(binding)
        }
    }
    // Both fades finish before setItems, so the content swap happens while hidden.
    listFadeOutJob.join()
    widgetFadeOutJob?.await()
    binding.list.setItems(items, null)
    binding.list.awaitAnimationEnd()
    // Waits for the list to settle, scrolls to the top and waits again, so that row 0 can be
    // looked up.
    delay(50L)
    binding.list.scrollToPosition(0)
    binding.list.awaitAnimationEnd()
    // If row 0 is not laid out yet after scrolling to the top, the list is faded back in
    // without the selection animation.
    val newItemView = binding.list.findViewHolderForAdapterPosition(0)?.itemView
    if (newItemView == null) {
        fragment.isSelectingService = false
        fragment.fadeInList(binding)
        binding.list.itemAnimator = originalItemAnimator
        return
    }
    val cardBorderLayout = newItemView.findViewById<CardBorderLayout>(R.id.cardBorderLayout)
    val checkmarkView =
        newItemView.findViewById<SquireCheckmarkView>(R.id.selected_service_checkmark_view)
    fragment.isSelectingService = false
    // Sets starting values for the scale-in animations: border off, card at 90% scale and
    // checkmark at zero size.
    cardBorderLayout.isBorderEnabled = false
    cardBorderLayout.visibility = View.VISIBLE
    cardBorderLayout.scaleX = 0.9f
    cardBorderLayout.scaleY = 0.9f
    checkmarkView.scaleX = 0f
    checkmarkView.scaleY = 0f
    val selectedServiceAnimationJob = this.async {
        fragment.fadeAndScaleInSelectedServiceView(cardBorderLayout)
    }
    val checkmarkAnimationJob = async {
        fragment.scaleInCheckmark(checkmarkView)
    }
    val listFadeInJob = async {
        fragment.fadeInList(binding)
    }
    // The three animations run concurrently, and all must end before the pause and the stroke
    // animation.
    selectedServiceAnimationJob.join()
    checkmarkAnimationJob.await()
    listFadeInJob.await()
    delay(700L)
    cardBorderLayout.isBorderEnabled = true
    cardBorderLayout.strokeAnimatorSet.start()
    cardBorderLayout.strokeAnimatorSet.awaitAnimatorEnd()
    binding.list.itemAnimator = originalItemAnimator
}
