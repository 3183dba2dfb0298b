/*
 * Supplies the BookingFlowFragment's view model on demand. get looks it up through getViewModel
 * each time it is called rather than at construction, so it returns whatever the fragment holds at
 * that moment.
 */
package com.privovik.squire.screens.booking_flow_v3.booking;

import javax.inject.Provider;

public final  class FragmentValueProvider<T>
implements Provider<T> {
    // Selects the provided dependency; every variant yields the fragment's view model.
    public final int variant;
    public final BookingFlowFragment fragment;

    /**
     * The variant is stored only to select a branch in get; it never changes which fragment is
     * read.
     */
    public FragmentValueProvider(BookingFlowFragment bookingFlowFragment, int n) {
        this.variant = n;
        this.fragment = bookingFlowFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
        return (T) value();
    }

    private Object value() {
        BookingFlowFragment object;
        // Worked trace: variant 1 leaves the switch and reaches the trailing return, variant 5
        // takes its own case, and 0 or 12 fall into default. Every path ends at getViewModel on
        // the same fragment.
        switch (this.variant) {
            default: {
                object = this.fragment;
                return object.getViewModel();
            }
            case 11: {
                object = this.fragment;
                return object.getViewModel();
            }
            case 10: {
                object = this.fragment;
                return object.getViewModel();
            }
            case 9: {
                object = this.fragment;
                return object.getViewModel();
            }
            case 8: {
                object = this.fragment;
                return object.getViewModel();
            }
            case 7: {
                object = this.fragment;
                return object.getViewModel();
            }
            case 6: {
                object = this.fragment;
                return object.getViewModel();
            }
            case 5: {
                object = this.fragment;
                return object.getViewModel();
            }
            case 4: {
                object = this.fragment;
                return object.getViewModel();
            }
            case 3: {
                object = this.fragment;
                return object.getViewModel();
            }
            case 2: {
                object = this.fragment;
                return object.getViewModel();
            }
            case 1: 
        }
        object = this.fragment;
        return object.getViewModel();
    }
}
