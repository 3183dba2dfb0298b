/*
 * Shows a barber's Instagram nickname and photo grid in a bottom sheet. The screen's arguments
 * come from the fragment and are bound into its dependency scope by
 * BookingChooseBarberInstagramInfoModule. The view model turns them into State, and render maps
 * that State to grid items and to the visibility of See more. The close and See more clicks are
 * dispatched as Msg values for the view model to handle. fitsContent is set before the base
 * onCreateView runs.
 */
package com.privovik.squire.screens.booking_flow_v3.barber_instagram_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.bottom_sheet.BottomSheetFragment
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior
import com.privovik.common.presentation.fragments.bottom_sheet.scrim.ScrimInfo
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.common.presentation.viewmodel.ViewModelFactory
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.common.utils.viewBindingFragment
import com.privovik.squire.databinding.FragmentBookingChooseBarberInstagramInfoBinding
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.data.BookingChooseBarberInstagramInfoArgs
import com.privovik.squireui.list.startPostponedTransitionOnLayout
import com.privovik.squireui.utils.dpToPx
import com.privovik.squireui.widgets.GridSpaceItemDecoration
import toothpick.config.Module

class BookingChooseBarberInstagramInfoFragment :
    BottomSheetFragment<BookingChooseBarberInstagramInfo.State, BookingChooseBarberInstagramInfo.Msg, BookingChooseBarberInstagramInfo.Deps>(R.layout.fragment_booking_choose_barber_instagram_info) {

    companion object {
        fun newInstance(args: BookingChooseBarberInstagramInfoArgs) = BookingChooseBarberInstagramInfoFragment().apply {
            instagramInfoArgs = args
        }
    }

    /**
     * ViewModelProvider keeps one view model per fragment owner, so the view model outlives
     * configuration changes. The lazy value is created on first use without locking.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ViewModelFactory(scope, this)).get(BookingChooseBarberInstagramInfoViewModel::class.java)
    }

    /**
     * Kept internal so BookingChooseBarberInstagramInfoModule can read the arguments and bind
     * them.
     */
    internal var instagramInfoArgs by FragmentArgumentDelegate<BookingChooseBarberInstagramInfoArgs>()

    private val binding by viewBindingFragment(FragmentBookingChooseBarberInstagramInfoBinding::bind)

    override fun initBehavior(
        behavior: SquireBottomSheetBehavior<*>,
        container: ViewGroup
    ) {
        // The scrim is assigned before the base behavior setup runs.
        behavior.scrimInfo = ScrimInfo.fromContext(container.context)
        return super.initBehavior(behavior, container)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.text = instagramInfoArgs.barber.instagramNickName

        with(binding.listView) {
            // Holds the postponed transition until the grid has laid out its first items.
            this@BookingChooseBarberInstagramInfoFragment.startPostponedTransitionOnLayout(this)
            addItemDecoration(GridSpaceItemDecoration(view.context.resources.dpToPx(3)))

            // Six spans divide evenly into one, two or three cells per row: 6/6, 6/3 and 6/2.
            val gridLayoutManager = GridLayoutManager(view.context, 6)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // a single photo fills the row, two photos share it, more go three per row
                override fun getSpanSize(position: Int): Int {
                    // The span depends on the total item count, not on the position, so every row
                    // uses the same width. With five photos each cell takes 2 spans, giving a row
                    // of three and a row of two. The adapter must be attached before layout, or
                    // the !! throws.
                    return when (adapter!!.itemCount) {
                        1 -> 6
                        2 -> 3
                        else -> 2
                    }
                }
            }

            layoutManager = gridLayoutManager

            // Registers the cell delegate so that the items set in render can be drawn.
            addDelegates(bookingChooseBarberInstagramInfoCell())
        }

        binding.closeView.setOnClickListener { dismiss() }
        binding.seeMore.setOnClickListener { dispatch(BookingChooseBarberInstagramInfo.Msg.OnInstagramInfoClicked) }
    }

    override fun modules() = arrayOf<Module>(
        BookingChooseBarberInstagramInfoModule(this)
    )

    override fun render(state: BookingChooseBarberInstagramInfo.State) {
        // See more is shown only when the state has a nickname.
        binding.seeMore.visibility = if (state.hasNickName) View.VISIBLE else View.GONE
        // Every render replaces the whole photo list with one cell per image in the state.
        binding.listView.setItems(state.images.map { BookingChooseBarberInstagramInfoCellListItem(it) }, null)
    }
}
