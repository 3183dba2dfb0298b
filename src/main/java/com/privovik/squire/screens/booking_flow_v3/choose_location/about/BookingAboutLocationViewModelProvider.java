/*
 * Supplies the location details fragment's view model to a dependency container. get() calls
 * getViewModel() on each request, so it returns that method's current result rather than a value
 * captured at construction.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.about;

import javax.inject.Provider;

public final class BookingAboutLocationViewModelProvider<T> implements Provider<T> {
    public final BookingAboutLocationFragment fragment;

    public BookingAboutLocationViewModelProvider(BookingAboutLocationFragment bookingAboutLocationFragment) {
        this.fragment = bookingAboutLocationFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
        // The cast is unchecked because of erasure; a caller whose T does not match the view
        // model's type gets a ClassCastException where it uses the result, not here.
        return (T) value();
    }

    private Object value() {
        BookingAboutLocationFragment bookingAboutLocationFragment = this.fragment;
        return bookingAboutLocationFragment.getViewModel();
    }
}
