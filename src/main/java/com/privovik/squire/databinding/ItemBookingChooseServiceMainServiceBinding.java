/*
 * Binds the main-service item: a ConstraintLayout root holding a required service widget found by
 * id. bind resolves the widget and throws a NullPointerException naming its id when it is absent,
 * so bindings returned from bind always carry it. The constructor sets service and
 * selectedServiceView to the same reference. inflate creates the view detached, attaches it on
 * request and binds it.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.squire.screens.booking_flow_v3.choose_service.adapter.ServiceWidget;

public final class ItemBookingChooseServiceMainServiceBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ServiceWidget service;

    /** The same view as {@link #service}, under the name its callers read. */
    public final ServiceWidget selectedServiceView;

    /**
     * Both field names are assigned from one parameter, so code reading either name sees the same
     * widget.
     */
    public ItemBookingChooseServiceMainServiceBinding(
        ConstraintLayout rootView,
        ServiceWidget service
    ) {

        this.root = rootView;

        this.service = service;
        this.selectedServiceView = service;

    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }

    /**
     * findChildViewById searches below the root, so the widget must be a descendant. The root is
     * cast to ConstraintLayout only after the widget is found.
     */
    public static ItemBookingChooseServiceMainServiceBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.service;
            ServiceWidget service = ViewBindings.findChildViewById(rootView, id);
            if (service == null) {
                break missingId;
            }
            return new ItemBookingChooseServiceMainServiceBinding((ConstraintLayout) rootView, service);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemBookingChooseServiceMainServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent throws on addView.
     */
    public static ItemBookingChooseServiceMainServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_choose_service_main_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
