package com.privovik.squire.screens.booking_flow_v3.choose_location.main;

import javax.inject.Provider;

/**
 * Both kinds return the fragment's lazily created view model, so every consumer shares one
 * instance with the fragment.
 */
public final class BookingChooseLocationViewModelProvider implements Provider {
    public final int kind;
    public final BookingChooseLocationFragment fragment;

    public BookingChooseLocationViewModelProvider(BookingChooseLocationFragment bookingChooseLocationFragment, int i) {
        this.kind = i;
        this.fragment = bookingChooseLocationFragment;
    }

    // Both kinds hand out the same fragment view model.
    @Override
    public final Object get() {
        int i = this.kind;
        BookingChooseLocationFragment bookingChooseLocationFragment = this.fragment;
        switch (i) {
            case 0:
                return (BookingChooseLocationViewModel) bookingChooseLocationFragment.viewModel$delegate.getValue();
            default:
                return (BookingChooseLocationViewModel) bookingChooseLocationFragment.viewModel$delegate.getValue();
        }
    }
}
