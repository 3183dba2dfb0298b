/*
 * Renders one outer list entry as a nested RecyclerView grid of timeslots. Each bind wraps the
 * item's timeslots in TimeslotItem entries that carry the item's date. The inner delegate draws
 * each slot and sends the date and slot to the callback when the slot is clicked. The grid layout
 * manager is created once per view holder, and each bind resets its span count, so one holder can
 * show grids of different widths.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.databinding.ItemBookingChooseTimeListBinding
import com.privovik.squire.databinding.ItemBookingChooseTimeTimesItemWorkingBinding
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.utils.dimenPx
import com.privovik.squireui.widgets.GridSpaceItemDecoration
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import java.time.LocalDate

internal fun bookingChooseTimeTimeslotsGridWorkingDelegate(
    callback: (LocalDate, BookingChooseTimeTimeslotsGridWorkingItem.Timeslot) -> Unit
): AdapterDelegate<List<SquireListItem>> =
    adapterDelegateViewBinding<BookingChooseTimeTimeslotsGridWorkingItem, SquireListItem, ItemBookingChooseTimeListBinding>(
        viewBinding = { layoutInflater, root -> ItemBookingChooseTimeListBinding.inflate(layoutInflater, root, false) },
        block = {
            val layoutManager = GridLayoutManager(context, 2)

            binding.recyclerView.apply {
                // With no item animator, replacing the grid's items on each rebind does not play
                // change animations.
                itemAnimator = null
                // The inner grid does not take part in nested scrolling, so scrolling stays with
                // the outer list.
                isNestedScrollingEnabled = false

                setDelegates(timeslotDelegate(callback))
                this.layoutManager = layoutManager
                addItemDecoration(GridSpaceItemDecoration(dimenPx(R.dimen.grid_0_5)))
            }

            bind {
                // For example, 3 columns and 7 slots lay out as rows of 3, 3 and 1.
                layoutManager.spanCount = item.columns

                // Each slot is paired with the outer item's date, so a click can report which day
                // it belongs to.
                val items = item.timeslots.map { timeslot -> TimeslotItem(item.date, timeslot) }
                binding.recyclerView.setItems(items, null)
            }
        }
    )

private fun timeslotDelegate(
    callback: (LocalDate, BookingChooseTimeTimeslotsGridWorkingItem.Timeslot) -> Unit
): AdapterDelegate<List<SquireListItem>> =
    adapterDelegateViewBinding<TimeslotItem, SquireListItem, ItemBookingChooseTimeTimesItemWorkingBinding>(
        viewBinding = { layoutInflater, root ->
            ItemBookingChooseTimeTimesItemWorkingBinding.inflate(layoutInflater, root, false)
        },
        block = {

            binding.root.setOnClickListener { callback(item.date, item.timeslot) }
            bind {
                val item = item
                val binding = binding
                val context = context

                val shape = binding.container
                // A null background image sets a null drawable, which clears any background left
                // from an earlier bind of this recycled view.
                val background = item.timeslot.backgroundImage?.toDrawable(context)
                shape.background = background

                val foregroundImage = item.timeslot.foregroundImage
                shape.foreground = foregroundImage.toDrawable(context)
                binding.icon.setImageDrawable(item.timeslot.dayIcon.toDrawable(context))
                binding.text.text = item.timeslot.timeText.render(context)

                // The when statement covers two border states, and each one sets isBorderEnabled
                // explicitly, so a recycled view never keeps its previous border state.
                when (val border = (item.timeslot.border)) {
                    is BookingChooseTimeTimeslotsGridWorkingItem.Timeslot.Border.Disabled -> {
                        binding.border.isBorderEnabled = false
                    }
                    is BookingChooseTimeTimeslotsGridWorkingItem.Timeslot.Border.EnabledNoAnimation -> {
                        binding.border.isBorderEnabled = true
                        val color = border.color.toColorInt(binding.border.context)
                        binding.border.strokeDefaultColor = color
                        // The default and darker stroke colors are set to the same value, so the
                        // border shows one steady color.
                        binding.border.strokeDarkerColor = color

                        val layout = binding.border
                        layout.isBorderEnabled = true

                        // Jump the border animation straight to its final state.
                        layout.strokeAnimatorSet.apply {
                            start()
                            end()
                        }
                    }
                }

                // The slot's availability is stored as a view tag under an auto-test id, where
                // tests can read it.
                binding.border.setTag(R.id.auto_test_timeslot_is_available, item.timeslot.isAvailable)
            }
        }
    )
