/*
 * Shows a shop's barbers in a delegate-driven list and turns clicks and back presses into
 * BookingChooseBarberSelection messages for its view model. Its args are kept through
 * FragmentArgumentDelegate and bound into its own scope, where the selection's Deps finds them
 * alongside bindings from parent scopes. Each render rebuilds the whole list from state through
 * buildListItems.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection

import android.os.Bundle
import android.view.View
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.common.utils.viewBindingFragment
import com.privovik.squire.databinding.FragmentBookingChooseBarberBinding
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.data.BookingChooseBarberSelectionArgs
import toothpick.config.Module

/**
 * The list of a shop's barbers, with "any professional" first when the shop allows it.
 */
class BookingChooseBarberSelectionFragment :
    EffektFragment<BookingChooseBarberSelection.State, BookingChooseBarberSelection.Msg, BookingChooseBarberSelection.Deps>(R.layout.fragment_booking_choose_barber) {

    companion object {
        /**
         * Sets selectionArgs before the fragment is used, because modules() reads it to bind the
         * args.
         */
        fun newInstance(args: BookingChooseBarberSelectionArgs) = BookingChooseBarberSelectionFragment().apply {
            selectionArgs = args
        }
    }

    private val viewModelLazy = viewModel<BookingChooseBarberSelectionViewModel>()

    override val viewModel: EffektViewModel<BookingChooseBarberSelection.State, BookingChooseBarberSelection.Msg, BookingChooseBarberSelection.Deps>
        get() = viewModelLazy.value

    internal var selectionArgs: BookingChooseBarberSelectionArgs by FragmentArgumentDelegate()

    private val binding by viewBindingFragment(FragmentBookingChooseBarberBinding::bind)

    /**
     * Returns only its own module, without super.modules(), so the only thing this scope adds is
     * the args. Everything else in the selection's Deps has to come from parent scopes such as the
     * flow fragment's.
     */
    override fun modules(): Array<Module> = arrayOf(object : Module() {
        init {
            bind(BookingChooseBarberSelectionArgs::class.java).toInstance(selectionArgs)
        }
    })

    /**
     * A back press becomes a message instead of navigating here, so the selection's update decides
     * what back means.
     */
    override fun backPressAction(): (() -> Unit) = { dispatch(BookingChooseBarberSelection.Msg.OnBackClicked) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers four delegates: the any-professional cell, its loading placeholder, the barber
        // cell and its loading placeholder. Both barber-cell callbacks send the clicked item's
        // barberId, not its position.
        binding.list.addDelegates(
            bookingChooseBarberAny { dispatch(BookingChooseBarberSelection.Msg.OnBarberAnyClicked) },
            bookingChooseBarberAnyLoading(),
            bookingChooseBarberCell(
                onSelect = { dispatch(BookingChooseBarberSelection.Msg.OnBarberItemClicked(it.barberId)) },
                onInfo = { dispatch(BookingChooseBarberSelection.Msg.OnBarberInstagramInfoClicked(it.barberId)) },
            ),
            bookingChooseBarberCellLoading(),
        )
    }

    override fun render(state: BookingChooseBarberSelection.State) {
        // Passes the full item list built from state on every render, so the list always shows
        // exactly what the current state describes.
        binding.list.setItems(buildListItems(state), null)
    }
}
