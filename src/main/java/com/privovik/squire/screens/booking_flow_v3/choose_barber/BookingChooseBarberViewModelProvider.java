package com.privovik.squire.screens.booking_flow_v3.choose_barber;

import javax.inject.Provider;

/**
 * Both kinds return the same lazily created view model from the fragment, so every call yields one
 * shared instance.
 */
public final class BookingChooseBarberViewModelProvider implements Provider {
    public final int kind;
    public final BookingChooseBarberFlowFragment fragment;

    public BookingChooseBarberViewModelProvider(BookingChooseBarberFlowFragment bookingChooseBarberFlowFragment, int n) {
        this.kind = n;
        this.fragment = bookingChooseBarberFlowFragment;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default: {
                return this.fragment.viewModelLazy.getValue();
            }
            // Kind 0 falls through to the same lookup as every other kind.
            case 0: 
        }
        return this.fragment.viewModelLazy.getValue();
    }
}
