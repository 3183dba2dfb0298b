package com.privovik.squire.screens.booking_flow_v3.choose_location.about;

import javax.inject.Provider;

/**
 * Exposes the fragment's lazily created view model to injection, so the injected and fragment-held
 * instances are the same object.
 */
public final class BookingAboutLocationViewModelProvider implements Provider {
    public final BookingAboutLocationFragment fragment;

    public BookingAboutLocationViewModelProvider(BookingAboutLocationFragment bookingAboutLocationFragment) {
        this.fragment = bookingAboutLocationFragment;
    }

    @Override
    public final Object get() {
        BookingAboutLocationFragment bookingAboutLocationFragment = this.fragment;
        return bookingAboutLocationFragment.getViewModel();
    }
}
