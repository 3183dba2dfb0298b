/*
 * Binds the any-barber choice item: a Material card root wrapping a required inner card found by
 * id. inflate creates the view unattached, adds it to the parent on request, then calls bind. bind
 * throws a NullPointerException naming the id when the inner card is missing. The outer card is
 * the view passed in, and the inner card is found beneath it.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemBookingChooseBarberAnyBinding implements ViewBinding {

    public final MaterialCardView card;
    public final MaterialCardView root;

    public ItemBookingChooseBarberAnyBinding(MaterialCardView rootView, MaterialCardView card) {
        this.root = rootView;
        this.card = card;
    }

    @Override
    public final MaterialCardView getRoot() {
        return root;
    }

    /**
     * Resolves the inner card before casting the root, so a missing child is reported before a
     * wrong root type would be.
     */
    public static ItemBookingChooseBarberAnyBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            return new ItemBookingChooseBarberAnyBinding((MaterialCardView) rootView, card);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemBookingChooseBarberAnyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout parameters during inflation. It must be non-null when
     * attachToParent is true.
     */
    public static ItemBookingChooseBarberAnyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_choose_barber_any, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
