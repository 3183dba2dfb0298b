/*
 * Provider that hands out the choose-barber flow fragment's view model: get casts the value read
 * from the fragment's viewModelLazy to T. Code 0 and every other code take the same path, so the
 * code does not change the result.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber;

import javax.inject.Provider;

public final class BookingChooseBarberViewModelProvider<T> implements Provider<T> {
    public final int kind;
    public final BookingChooseBarberFlowFragment fragment;

    public BookingChooseBarberViewModelProvider(BookingChooseBarberFlowFragment bookingChooseBarberFlowFragment, int n) {
        this.kind = n;
        this.fragment = bookingChooseBarberFlowFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
        return (T) value();
    }

    private Object value() {
        switch (this.kind) {
            default: {
                return this.fragment.viewModelLazy.getValue();
            }
            case 0: 
        }
        return this.fragment.viewModelLazy.getValue();
    }
}
