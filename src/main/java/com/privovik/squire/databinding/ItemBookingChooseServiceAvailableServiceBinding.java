package com.privovik.squire.databinding;

import android.view.View;

import b5.AddAnimationRunnable;

import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.ServiceWidget;

/**
 * The whole item is a single service widget.
 */
public final class ItemBookingChooseServiceAvailableServiceBinding implements AddAnimationRunnable {

    public final ServiceWidget root;

    public ItemBookingChooseServiceAvailableServiceBinding(ServiceWidget rootView) {
        this.root = rootView;
    }

    @Override
    public final View getRoot() {
        // Returns that service widget, as a View.
        return root;
    }

}
