/*
 * Provider that hands out the view model of a given BookingConfirmFlowFragment, reading it from
 * the fragment on each get call rather than storing it. The index is kept, but every value, 0
 * through 4 and any other, returns the same view model. get casts the result to T without a check,
 * so a caller that declares an unrelated T only fails where it uses the value.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmFlowFragmentProvider<T> implements Provider<T> {
    public final int index;
    public final BookingConfirmFlowFragment fragment;

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
        return (T) value();
    }

    private Object value() {
        switch (index) {
        case 0:
            Intrinsics.checkNotNullParameter(fragment, "$fragment");
            return fragment.getViewModel();
        case 1:
            Intrinsics.checkNotNullParameter(fragment, "$fragment");
            return fragment.getViewModel();
        case 2:
            Intrinsics.checkNotNullParameter(fragment, "$fragment");
            return fragment.getViewModel();
        case 3:
            Intrinsics.checkNotNullParameter(fragment, "$fragment");
            return fragment.getViewModel();
        case 4:
            Intrinsics.checkNotNullParameter(fragment, "$fragment");
            return fragment.getViewModel();
        default:
            Intrinsics.checkNotNullParameter(fragment, "$fragment");
            return fragment.getViewModel();
        }
    }

    /**
     * The fragment must not be null, or each get call throws.
     */
    public ConfirmFlowFragmentProvider(BookingConfirmFlowFragment bookingconfirmflowfragment, int i) {
        index = i;
        fragment = bookingconfirmflowfragment;
    }

}
