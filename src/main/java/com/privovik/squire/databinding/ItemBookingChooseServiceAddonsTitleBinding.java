/*
 * Binds the add-ons title item, a layout made of a single TextView root with no tracked children.
 * bind only rejects null and casts. Both inflate overloads end there after optionally adding the
 * view to a parent.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemBookingChooseServiceAddonsTitleBinding implements ViewBinding {

    public final TextView root;

    public ItemBookingChooseServiceAddonsTitleBinding(TextView rootView) {
        this.root = rootView;
    }

    @Override
    public final TextView getRoot() {
        return root;
    }

    /**
     * Throws with the parameter name on null. A root that is not a TextView throws
     * ClassCastException.
     */
    public static ItemBookingChooseServiceAddonsTitleBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemBookingChooseServiceAddonsTitleBinding((TextView) rootView);
    }

    public static ItemBookingChooseServiceAddonsTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so bind sees the text view itself. attachToParent true requires a non-null
     * parent.
     */
    public static ItemBookingChooseServiceAddonsTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_choose_service_addons_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
