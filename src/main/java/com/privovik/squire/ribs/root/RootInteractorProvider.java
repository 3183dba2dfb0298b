/*
 * Supplies one of three parent-listener objects, each wrapping the same RootInteractor, with the
 * index fixed at construction deciding which. Every get call builds a new listener: index 0 yields
 * a BookingFlowParentListener, 1 an AppointmentListParentListener, and any other value, negatives
 * included, a HomeMainFlowParentListener.
 */
package com.privovik.squire.ribs.root;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class RootInteractorProvider implements Provider {

    public RootInteractorProvider(RootInteractor interactor, int index) {
        this.index = index;
        this.interactor = interactor;
    }

    // The index selects which of the root builder's providers this instance stands for.
    @Override
    public final Object get() {
        Object obj;
        int index = this.index;
        RootInteractor interactor = this.interactor;
        switch (index) {
            case 0:
                // checkNotNullParameter throws when interactor is null, so a null interactor only
                // fails once get runs, not at construction.
                Intrinsics.checkNotNullParameter(interactor, "$interactor");
                obj = new BookingFlowParentListener(interactor);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(interactor, "$interactor");
                obj = new AppointmentListParentListener(interactor);
                break;
            default:
                Intrinsics.checkNotNullParameter(interactor, "$interactor");
                obj = new HomeMainFlowParentListener(interactor);
                break;
        }
        return obj;
    }

    public final int index;
    public final RootInteractor interactor;
}
