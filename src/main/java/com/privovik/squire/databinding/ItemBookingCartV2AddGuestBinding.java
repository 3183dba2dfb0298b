/*
 * Binds the add-guest card layout, whose root is a Material card holding one required Material
 * button. Both inflate overloads end in bind, which looks the button up by id. If the button is
 * absent, bind throws a NullPointerException naming that id, so a binding returned from bind
 * always holds a non-null button. The button is exposed under two field names that point at the
 * same view.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemBookingCartV2AddGuestBinding implements ViewBinding {

    public final MaterialButton button;
    public final MaterialCardView root;

    /** The same view as {@link #button}, under the name its callers read. */
    public final MaterialButton title;

    /**
     * Stores the root and the button, and sets title to the same button reference, so a change
     * made through either field affects the one view.
     */
    public ItemBookingCartV2AddGuestBinding(MaterialCardView rootView, MaterialButton button) {
        this.root = rootView;
        this.button = button;
        this.title = button;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Casts rootView to a Material card only after the button is found, so a layout with a
     * different root type throws ClassCastException at that point.
     */
    public static ItemBookingCartV2AddGuestBinding bind(View rootView) {
        int id;
        // The labelled block lets each failed lookup jump to the shared error path, with id still
        // naming the view that was missing.
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            return new ItemBookingCartV2AddGuestBinding((MaterialCardView) rootView, button);
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemBookingCartV2AddGuestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBookingCartV2AddGuestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout parameters without
        // adding the view. The view is added below only on request, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_booking_cart_v2_add_guest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
