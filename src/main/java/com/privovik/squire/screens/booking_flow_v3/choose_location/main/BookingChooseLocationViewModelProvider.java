/*
 * Supplies the location picker fragment's view model to a dependency container. value() calls
 * getViewModel() on each request, so it returns that method's current result rather than a value
 * captured at construction.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main;

import javax.inject.Provider;

public final class BookingChooseLocationViewModelProvider<T> implements Provider<T> {
    public final int kind;
    public final BookingChooseLocationFragment fragment;

    public BookingChooseLocationViewModelProvider(BookingChooseLocationFragment bookingChooseLocationFragment, int i) {
        this.kind = i;
        this.fragment = bookingChooseLocationFragment;
    }

    // Both kinds hand out the same fragment view model.
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
        // The cast is unchecked because of erasure; a T that does not match the view model's type
        // fails where the caller uses the result.
        return (T) value();
    }

    private Object value() {
        int i = this.kind;
        BookingChooseLocationFragment bookingChooseLocationFragment = this.fragment;
        switch (i) {
            case 0:
                return bookingChooseLocationFragment.getViewModel();
            default:
                return bookingChooseLocationFragment.getViewModel();
        }
    }
}
