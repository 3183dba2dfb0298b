package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b5.AddAnimationRunnable;

import com.privovik.SquireGreatestBrothersBarbershop.R;

import ii.k_2;

/**
 * Time button item. After inflate, content and root are the same constraint layout.
 */
public final class ItemBookingChooseTimeTimesItemButtonBinding implements AddAnimationRunnable {

    public final ConstraintLayout content;
    public final ImageView icon;
    public final ConstraintLayout root;

    public final TextView text;

    public ItemBookingChooseTimeTimesItemButtonBinding(
        ConstraintLayout rootView, ConstraintLayout content,
        ImageView icon,
        TextView text
    ) {

        this.root = rootView;

        this.content = content;

        this.icon = icon;

        this.text = text;

    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates detached from the parent, then checks the icon and text children.
     */
    public static ItemBookingChooseTimeTimesItemButtonBinding inflate(
        LayoutInflater inflater, ViewGroup parent
    ) {
        View rootView =
            inflater.inflate(
                R.layout.item_booking_choose_time_times_item_button,
                parent,
                false
            );
        int id;
        missingId:
        {
            // The root is cast before any lookup, so a wrong root type throws ClassCastException
            // instead of the missing-view error.
            ConstraintLayout root = (ConstraintLayout) rootView;

            // Both child IDs come from the firebase R class, while the layout comes from the app's
            // R class.
            id = com.google.firebase.R.id.icon;
            ImageView icon = (ImageView) k_2.h0(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = com.google.firebase.R.id.text;
            TextView text = (TextView) k_2.h0(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Root is passed twice because the layout has no separate content view.
            return new ItemBookingChooseTimeTimesItemButtonBinding(
                root, root,
                icon, text
            );
        }
        // Names whichever of the icon or text view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
