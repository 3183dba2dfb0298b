/*
 * Row of extra actions for a date. Its flags choose whether the next-time and waiting-list buttons
 * appear and whether the waiting-list button is selected.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter

import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecoration
import java.time.LocalDate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Color
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squire.databinding.ItemBookingChooseTimeListBinding
import com.privovik.squire.databinding.ItemBookingChooseTimeTimesItemButtonBinding
import com.privovik.squireui.utils.dimenPx
import com.privovik.squireui.widgets.GridSpaceItemDecoration
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

data class BookingTimesAdditionalItemsItem(
    override var decoration: Decoration,
    val columns: Int,
    val date: LocalDate,
    val showNextTimeButton: Boolean,
    val showWaitingListButton: Boolean,
    val waitingListButtonSelected: Boolean,
) : SquireListItem, HasDecoration {

    // As the single-appointment list builds it: a bookable day shows the next-available-time button, and the
    // waiting-list button is selected while the waiting list is open for the date.
    constructor(
        date: LocalDate,
        decoration: Decoration,
        columns: Int,
        isDayAvailable: Boolean,
        isWaitingListOpen: Boolean,
        showWaitingListButton: Boolean
    ) : this(decoration, columns, date, isDayAvailable, showWaitingListButton, isWaitingListOpen)

    /**
     * Every instance shares one key, so toggling a flag updates the existing row.
     */
    override fun hasSameUniqueKey(item: SquireListItem): Boolean {
        return item is BookingTimesAdditionalItemsItem
    }

    override fun isIdentical(item: SquireListItem): Boolean {
        return this == item
    }
}

/**
 * Renders next-available and waiting-list buttons as a nested grid for one date.
 */
internal fun bookingTimesItemsAdditionalItemsDelegate(
    onNextTimeClick: (NextAvailableButtonItem) -> Unit,
    onWaitingListClick: (WaitingListButtonItem) -> Unit,
) = adapterDelegateViewBinding<BookingTimesAdditionalItemsItem, Any, ItemBookingChooseTimeListBinding>(
    viewBinding = { inflater: LayoutInflater, root: ViewGroup ->
        ItemBookingChooseTimeListBinding.inflate(inflater, root, false)
    },
    on = { item: Any, _: List<Any>, _: Int -> item is BookingTimesAdditionalItemsItem },
) {

    val layoutManager = GridLayoutManager(context, 2)

    // No item animator, so swapping the buttons on rebind shows no change animations.
    binding.recyclerView.itemAnimator = null

    // The inner list does not scroll by itself; scrolling stays with the outer list.
    binding.recyclerView.isNestedScrollingEnabled = false

    val upcomingAppointmentsDelegate = nextTimeButtonDelegate(onNextTimeClick)
    val servicesDelegate = waitingListButtonDelegate(onWaitingListClick)

    binding.recyclerView.setDelegates(
        upcomingAppointmentsDelegate,
        servicesDelegate,
    )

    binding.recyclerView.layoutManager = layoutManager

    val spaceingSize = binding.recyclerView.dimenPx(R.dimen.grid_0_5)

    binding.recyclerView.addItemDecoration(GridSpaceItemDecoration(spaceingSize))

    // Templates whose icon and text are reused for every bound date
    val nextAvailableItem = NextAvailableButtonItem(
        date = LocalDate.now(),
        icon = Image.ResImage(R.drawable.ic_next_available_time),
        text = Text.ResText(R.string.choose_time_times_next_available_time)
    )

    val waitingListItem = WaitingListButtonItem(
        date = LocalDate.now(),
        icon = Image.ResImage(R.drawable.ic_waiting_list),
        text = Text.ResText(R.string.choose_time_times_waiting_list),
        background = null,
        selected = false
    )

    // Runs on every rebind: the inner list is rebuilt from the outer item's flags, so hiding a
    // button takes effect by leaving it out of the new list.
    bind {

        // Span count is set per bind because the same nested list can be rebound to an item with a
        // different column count.
        layoutManager.spanCount = item.columns

        val items = ArrayList<Any>()

        if (item.showNextTimeButton) {
            items.add(
                NextAvailableButtonItem(
                    date = item.date,
                    icon = nextAvailableItem.icon,
                    text = nextAvailableItem.text
                )
            )
        }

        if (item.showWaitingListButton) {
            items.add(
                WaitingListButtonItem(
                    date = item.date,
                    icon = waitingListItem.icon,
                    text = waitingListItem.text,
                    // Filled background when selected, outlined otherwise
                    background = if (item.waitingListButtonSelected) {
                        // Selected state swaps both the tint and the drawable shape, so the
                        // background is rebuilt per bind rather than set once at creation.
                        Image.TintedImage(
                            Color.ThemeColor(R.attr.squireColorPrimary),
                            Image.ResImage(R.drawable.background_rounded_12)
                        )
                    } else {
                        Image.TintedImage(
                            Color.ThemeColor(R.attr.squireColorSystemGray3),
                            Image.ResImage(R.drawable.background_rounded_border_12)
                        )
                    },
                    selected = item.waitingListButtonSelected
                )
            )
        }

        // Both buttons hidden yields an empty list, which clears any buttons left from an earlier
        // bind of this recycled view.
        binding.recyclerView.setItems(items, null)
    }
}

private fun nextTimeButtonDelegate(
    onClick: (NextAvailableButtonItem) -> Unit,
) = adapterDelegateViewBinding<NextAvailableButtonItem, Any, ItemBookingChooseTimeTimesItemButtonBinding>(
    viewBinding = { inflater: LayoutInflater, root: ViewGroup ->
        ItemBookingChooseTimeTimesItemButtonBinding.inflate(inflater, root, false)
    }
) {
    // This button has no selected state, so its outlined background is set once per view holder
    // instead of on each bind.
    binding.container.background = Image.TintedImage(
        Color.ThemeColor(R.attr.squireColorSystemGray3),
        Image.ResImage(R.drawable.background_rounded_border_12)
    ).toDrawable(context)

    // The listener reads item when clicked, so it reports whichever item was bound last, not the
    // one at creation.
    binding.root.setOnClickListener { onClick(item) }

    bind {
        binding.icon.setImageDrawable(item.icon.toDrawable(context))
        binding.text.text = item.text.render(context)
    }
}

private fun waitingListButtonDelegate(
    onClick: (WaitingListButtonItem) -> Unit,
) = adapterDelegateViewBinding<WaitingListButtonItem, Any, ItemBookingChooseTimeTimesItemButtonBinding>(
    viewBinding = { inflater: LayoutInflater, root: ViewGroup ->
        ItemBookingChooseTimeTimesItemButtonBinding.inflate(inflater, root, false)
    }
) {
    binding.root.setOnClickListener { onClick(item) }

    bind {
        binding.root.isSelected = item.selected
        // A null background clears the container, so a recycled view keeps no background from a
        // previous item.
        binding.container.background = item.background?.toDrawable(context)
        binding.icon.setImageDrawable(item.icon.toDrawable(context))
        binding.text.text = item.text.render(context)
    }
}
