package com.privovik.squire.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import b5.AddAnimationRunnable;

import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.ServiceWidget;

/**
 * Wraps the main service widget inside a constraint layout root.
 */
public final class ItemBookingChooseServiceMainServiceBinding implements AddAnimationRunnable {

    public final ConstraintLayout root;

    public final ServiceWidget service;

    public ItemBookingChooseServiceMainServiceBinding(
        ConstraintLayout rootView,
        ServiceWidget service
    ) {

        this.root = rootView;

        this.service = service;

    }

    @Override
    public final View getRoot() {
        // Returns the layout, not the service widget.
        return root;
    }

}
