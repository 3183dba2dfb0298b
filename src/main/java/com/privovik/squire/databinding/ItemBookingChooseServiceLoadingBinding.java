/*
 * Binds the loading placeholder for a service item: a Material card root wrapping a required
 * shimmer layout. bind finds the shimmer by id and throws a NullPointerException naming that id
 * when it is missing. Otherwise it casts the root to the card type and stores both. The inflate
 * overloads produce the view unattached, add it to the parent on request, and route through bind.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.indicators.SquireShimmerLayout;
import com.google.android.material.card.MaterialCardView;

public final class ItemBookingChooseServiceLoadingBinding implements ViewBinding {

    public final MaterialCardView root;

    public final SquireShimmerLayout shimmer;

    public ItemBookingChooseServiceLoadingBinding(
        MaterialCardView rootView,
        SquireShimmerLayout shimmer
    ) {

        this.root = rootView;

        this.shimmer = shimmer;

    }

    /**
     * Narrowed to the card type so callers get the card without casting.
     */
    @Override
    public final MaterialCardView getRoot() {
        return root;
    }

    /**
     * The child lookup precedes the root cast, so a missing shimmer is reported even if the root
     * type is also wrong.
     */
    public static ItemBookingChooseServiceLoadingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.shimmer;
            SquireShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            return new ItemBookingChooseServiceLoadingBinding((MaterialCardView) rootView, shimmer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemBookingChooseServiceLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent.
     */
    public static ItemBookingChooseServiceLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_choose_service_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
