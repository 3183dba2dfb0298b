/*
 * Builds a list-cell delegate that shows a shimmering placeholder grid of time slots. The outer
 * delegate inflates a cell holding its own nested grid, and the inner delegate renders each
 * placeholder; binding sizes that grid from the item's columns and rows.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.databinding.ItemBookingChooseTimeListBinding
import com.privovik.squire.databinding.ItemBookingChooseTimeTimesItemLoadingBinding
import com.privovik.squireui.utils.dimenPixelSize
import com.privovik.squireui.widgets.GridSpaceItemDecoration
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun bookingChooseTimeTimeslotsGridLoadingDelegate() =
    adapterDelegateViewBinding<BookingChooseTimeTimeslotsGridLoadingItem, Any, ItemBookingChooseTimeListBinding>(
        { inflater, root -> ItemBookingChooseTimeListBinding.inflate(inflater, root) }
    ) {
        // Created once per view holder and captured, so bind can change its span count without
        // replacing the layout manager.
        val gridLayoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.run {
            isNestedScrollingEnabled = false
            setDelegates(loadingDelegate())
            layoutManager = gridLayoutManager
            addItemDecoration(
                GridSpaceItemDecoration(dimenPixelSize(R.dimen.grid_0_5))
            )
        }

        // The shimmer runs only while the cell is attached to the window.
        onViewAttachedToWindow {
            binding.shimmer.startShimmer()
        }
        onViewDetachedFromWindow {
            binding.shimmer.stopShimmer()
        }

        bind {
            // Fill the grid with placeholder cells: one per column in each row
            gridLayoutManager.spanCount = item.columns
            // For example, 3 columns and 2 rows give six placeholders laid out as two rows of
            // three.
            binding.recyclerView.setItems(List(item.columns * item.rows) { TimesLoadingItem }, null)
        }
    }

/**
 * The body is empty because placeholder cells have no data to bind.
 */
private fun loadingDelegate() =
    adapterDelegateViewBinding<TimesLoadingItem, Any, ItemBookingChooseTimeTimesItemLoadingBinding>(
        { inflater, root -> ItemBookingChooseTimeTimesItemLoadingBinding.inflate(inflater, root, false) }
    ) {}
