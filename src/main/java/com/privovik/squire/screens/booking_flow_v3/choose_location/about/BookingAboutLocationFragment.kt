/*
 * Shows one shop in a bottom sheet: its title, its alias when there is one, and a two-column grid
 * of its photos. The choose button dispatches OnChooseConfirmed. modules() binds the args, a
 * separate ChooseLocationShops and a map parent listener that is provided from this fragment, so a
 * map inside the sheet reports to this sheet. On each render the grid's span lookup and items are
 * rebuilt from the current shop info, and the sheet is dismissed when dismissScreen carries an
 * unhandled event.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.about

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.bottom_sheet.BottomSheetFragment
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.common.utils.viewBindingFragment
import com.privovik.squire.databinding.FragmentBookingAboutLocationBinding
import com.privovik.squire.screens.booking_flow_v3.choose_location.about.data.BookingAboutLocationArgs
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap
import toothpick.config.Module

/**
 * Sheet about a shop: its name, alias and photos, and a button to book there.
 */
class BookingAboutLocationFragment :
    BottomSheetFragment<BookingAboutLocation.State, BookingAboutLocation.Msg, BookingAboutLocation.Deps>(R.layout.fragment_booking_about_location) {

    companion object {
        fun newInstance(args: BookingAboutLocationArgs) = BookingAboutLocationFragment().apply {
            aboutLocationArgs = args
        }
    }

    override val viewModel: BookingAboutLocationViewModel by viewModel()

    internal var aboutLocationArgs: BookingAboutLocationArgs by FragmentArgumentDelegate()

    // The layout is the sheet's main content (inside the wrapper's views), as the cart sheet binds its own
    private val binding by viewBindingFragment { FragmentBookingAboutLocationBinding.bind(contentView()!!) }

    override fun modules(): Array<Module> = arrayOf(object : Module() {
        init {
            bind(BookingAboutLocationArgs::class.java).toInstance(aboutLocationArgs)
            // The about sheet's map shows its one shop; it has a shop list of its own
            bind(BookingChooseLocation.ChooseLocationShops::class.java).toInstance(BookingChooseLocation.ChooseLocationShops())
            bind(BookingMap.ParentListener::class.java).toProviderInstance(BookingAboutLocationViewModelProvider(this@BookingAboutLocationFragment))
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeView.setOnClickListener { dismiss() }
        binding.actionChooseLocation.setOnClickListener { dispatch(BookingAboutLocation.Msg.OnChooseConfirmed()) }
        // Two spans per row; getSpanSize in render decides which photos take both spans.
        binding.list.layoutManager = GridLayoutManager(view.context, 2)
        binding.list.addDelegates(bookingAboutLocationPhotoListItemDelegate())
    }

    override fun render(state: BookingAboutLocation.State) {
        val shopInfo = state.shopInfo
        binding.title.text = shopInfo.name
        binding.description.text = shopInfo.alias
        binding.description.isVisible = shopInfo.alias != null
        // The distance view is always hidden in this sheet.
        binding.distance.isVisible = false
        (binding.list.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = getSpanSize(false, shopInfo, shopInfo.photos.size, position)
        }
        binding.list.setItems(buildListItems(showMap = false, shopInfo = shopInfo), null)
        // getContentIfNotHandled yields the content only on its first read, so a later render with
        // the same event does not dismiss again.
        state.dismissScreen?.getContentIfNotHandled()?.let { dismiss() }
    }
}
