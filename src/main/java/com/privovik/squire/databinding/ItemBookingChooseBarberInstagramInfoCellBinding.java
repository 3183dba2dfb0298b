/*
 * Binds an info cell of the choose-barber screen: a ConstraintLayout root with an image, a shimmer
 * layout and a second shimmer layout for the image, all found by id. bind checks them in that
 * order and stops at the first missing one, throwing a NullPointerException with that id's
 * resource name, so every field of a returned binding is non-null. inflate produces the view
 * detached, adds it to the parent on request, and then binds it. getRoot is declared as View, so
 * callers needing the ConstraintLayout read the root field instead.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.indicators.SquireShimmerLayout;

public final class ItemBookingChooseBarberInstagramInfoCellBinding implements ViewBinding {

    public final ImageView image;
    public final SquireShimmerLayout shimmer;
    public final ConstraintLayout root;

    /**
     * A separate view from shimmer, looked up under its own id.
     */
    public final com.privovik.squireui.indicators.SquireShimmerLayout imageShimmerLayout;

    public ItemBookingChooseBarberInstagramInfoCellBinding(
        ConstraintLayout rootView, ImageView image,
        SquireShimmerLayout shimmer
    , com.privovik.squireui.indicators.SquireShimmerLayout imageShimmerLayout) {

        this.root = rootView;

        this.image = image;

        this.shimmer = shimmer;

        this.imageShimmerLayout = imageShimmerLayout;

    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Lookup order decides the message. With image and imageShimmerLayout both absent, only the
     * image id is reported.
     */
    public static ItemBookingChooseBarberInstagramInfoCellBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.shimmer;
            SquireShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            id = R.id.imageShimmerLayout;
            com.privovik.squireui.indicators.SquireShimmerLayout imageShimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageShimmerLayout == null) {
              break missingId;
            }
            // The root cast happens last, after all three children are found.
            return new ItemBookingChooseBarberInstagramInfoCellBinding((ConstraintLayout) rootView, image, shimmer, imageShimmerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemBookingChooseBarberInstagramInfoCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it.
     */
    public static ItemBookingChooseBarberInstagramInfoCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_choose_barber_instagram_info_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
