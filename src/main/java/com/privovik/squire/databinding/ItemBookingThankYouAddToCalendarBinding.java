/*
 * Binds the add-to-calendar item of the thank-you screen, whose whole layout is one Material
 * button. bind rejects null and casts. The inflate overloads create the button detached, attach it
 * on request and bind it. getRoot returns the button type, so callers need no cast.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ItemBookingThankYouAddToCalendarBinding implements ViewBinding {

    public final MaterialButton root;

    public ItemBookingThankYouAddToCalendarBinding(
        MaterialButton rootView
    ) {

        this.root = rootView;

    }

    @Override
    public final MaterialButton getRoot() {
        return root;
    }

    /**
     * Throws ClassCastException if the root is not a Material button, and a NullPointerException
     * naming the parameter on null.
     */
    public static ItemBookingThankYouAddToCalendarBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemBookingThankYouAddToCalendarBinding((MaterialButton) rootView);
    }

    public static ItemBookingThankYouAddToCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent.
     */
    public static ItemBookingThankYouAddToCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_thank_you_add_to_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
