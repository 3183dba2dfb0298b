/*
 * Binds an available-service item whose whole layout is one service widget root. bind checks for
 * null and casts. The inflate overloads create the widget detached, attach it on request and bind
 * it. getRoot returns the widget type, so callers need no cast.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.ServiceWidget;

public final class ItemBookingChooseServiceAvailableServiceBinding implements ViewBinding {

    public final ServiceWidget root;

    public ItemBookingChooseServiceAvailableServiceBinding(ServiceWidget rootView) {
        this.root = rootView;
    }

    @Override
    public final ServiceWidget getRoot() {
        return root;
    }

    /**
     * Throws a NullPointerException carrying the parameter name on null, and a ClassCastException
     * if the root is another type.
     */
    public static ItemBookingChooseServiceAvailableServiceBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemBookingChooseServiceAvailableServiceBinding((ServiceWidget) rootView);
    }

    public static ItemBookingChooseServiceAvailableServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout parameters during inflation. The view is added to the parent only
     * when attachToParent is true, and the parent must then be non-null.
     */
    public static ItemBookingChooseServiceAvailableServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_choose_service_available_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
