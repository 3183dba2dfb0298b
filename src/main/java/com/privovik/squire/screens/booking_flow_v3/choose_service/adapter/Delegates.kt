/*
 * Builds the adapter delegates for each row type of the choose-service list. Each delegate
 * inflates its own view binding and handles one item class from the shared SquireListItem list.
 * Callers pass in callbacks, and the delegates turn user actions into a service id, a window point
 * or a ServicePoint, leaving the handling to the caller. Rows are filled from item fields on every
 * bind, and the available-service row also reads change payloads so it can animate selection.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service.adapter

import com.privovik.common.Point
import com.privovik.squire.databinding.ItemBookingChooseServiceAddonsTitleBinding
import com.privovik.squire.databinding.ItemBookingChooseServiceAvailableServiceBinding
import com.privovik.squire.databinding.ItemBookingChooseServiceCategoryFilterBinding
import com.privovik.squire.databinding.ItemBookingChooseServiceLoadingBinding
import com.privovik.squire.databinding.ItemBookingChooseServiceMainServiceBinding
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.ServicePoint
import com.privovik.squireui.list.ItemChange
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.widgets.SelectItemWidget
import com.privovik.squireui.widgets.SimpleTextItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun bookingChooseServiceLoadingDelegate() =
    adapterDelegateViewBinding<BookingChooseServiceLoadingItem, SquireListItem, ItemBookingChooseServiceLoadingBinding>(
        { inflater, root -> ItemBookingChooseServiceLoadingBinding.inflate(inflater, root, false) }
    ) {
        // The shimmer runs only while the row is attached, and it stops when the row is detached.
        onViewAttachedToWindow { binding.shimmer.startShimmer() }
        onViewDetachedFromWindow { binding.shimmer.stopShimmer() }
    }

fun bookingChooseServiceCategoryFilterDelegate(onPointSelected: (Point) -> Unit) =
    adapterDelegateViewBinding<BookingChooseServiceCategoryFilterItem, SquireListItem, ItemBookingChooseServiceCategoryFilterBinding>(
        { inflater, root -> ItemBookingChooseServiceCategoryFilterBinding.inflate(inflater, root, false) }
    ) {

        // One buffer is reused for every selection on this view holder; getLocationInWindow writes
        // x into index 0 and y into index 1.
        val location = IntArray(2)
        binding.root.setSelectedListener(object : SelectItemWidget.OnItemSelected {
            override fun onItemSelected(item: SimpleTextItem) {
                // The position is read when the selection happens, not at bind time, so it
                // reflects where the row currently sits after scrolling.
                binding.root.getLocationInWindow(location)
                val point = Point(location[0], location[1])
                onPointSelected(point)
            }
        })

        bind {
            // The filter widget gets a one-element list holding only the selected category.
            binding.categoriesFilterView.submitItems(listOf(item.selectedCategory))
        }
    }

fun bookingChooseServiceAddonsTitleDelegate() =
    adapterDelegateViewBinding<AddonsTitleItem, SquireListItem, ItemBookingChooseServiceAddonsTitleBinding>(
        { inflater, root -> ItemBookingChooseServiceAddonsTitleBinding.inflate(inflater, root, false) }
    ) {}

fun bookingChooseServiceMainServiceDelegate(
    onClick: (String) -> Unit
) = adapterDelegateViewBinding<BookingChooseServiceMainServiceItem, SquireListItem, ItemBookingChooseServiceMainServiceBinding>(
    { inflater, root -> ItemBookingChooseServiceMainServiceBinding.inflate(inflater, root, false) }
) {
    // The listener is set once per view holder, but item is read at click time, so it resolves to
    // whichever item is bound then.
    binding.root.setOnClickListener { onClick(item.id) }

    bind {
        binding.selectedServiceView.bind(
            item.name,
            item.description,
            item.cost,
            item.duration.render(context).toString(),
            isSelected = true
        )
        // The main service row is always shown as selected, without animation.
        binding.selectedServiceView.state = ServiceWidget.State.Selected(false)
    }
}

fun bookingChooseServiceAvailableServiceDelegate(
    onInfoClick: (ServicePoint) -> Unit,
    onServiceClick: (String) -> Unit,
) = adapterDelegateViewBinding<BookingChooseServiceAvailableServiceItem, SquireListItem, ItemBookingChooseServiceAvailableServiceBinding>(
    { inflater, root -> ItemBookingChooseServiceAvailableServiceBinding.inflate(inflater, root, false) }
) {

    // The widget's top-left point is paired with the currently bound item.
    binding.root.onInfoClickListener = { widget ->
        onInfoClick(ServicePoint(item, widget.topLeftPoint))
    }

    binding.root.setOnClickListener { onServiceClick(item.id) }

    bind { payload ->
        // A non-empty payload carries the changed item
        val item = when {
            // An empty payload means a full bind, so the holder's own item is used.
            payload.isEmpty() -> this.item
            else -> (payload[0] as ItemChange).newItem as BookingChooseServiceAvailableServiceItem
        }

        binding.root.bind(
            item.name,
            item.description,
            item.cost,
            item.duration.render(context).toString(),
            item.isChecked,
        )

        // The checked flag is pushed separately only on partial updates.
        if (payload.isNotEmpty()) {
            binding.root.isChecked = item.isChecked
        }

        if (item.shouldUpdateServiceWidgetsStates) {
            // The state follows the widget's own selection and animates only on payload updates,
            // so a toggle animates while a fresh bind snaps into place.
            binding.root.state = when {
                binding.root.isServiceSelected -> ServiceWidget.State.Selected(withAnimation = payload.isNotEmpty())
                else -> ServiceWidget.State.Idle(withAnimation = payload.isNotEmpty())
            }
        }
    }
}
