/*
 * Binds the map item of the choose-location screen: a FrameLayout root holding a fragment
 * container for the map and a second FrameLayout. bind looks up the fragment container first, then
 * the inner frame, and throws a NullPointerException naming the first id not found. Only bind
 * builds the binding, whether it is reached from inflate or called directly on an existing view.
 * inflate adds the root to the parent only when attachToParent is true. rootMapFragmentView is a
 * child found under its own id and is a different reference from root.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class ItemBookingChooseLocationMapBinding implements ViewBinding {

    public final FrameLayout root;

    public final FragmentContainerView mapFragment;


    public final android.widget.FrameLayout rootMapFragmentView;

    public ItemBookingChooseLocationMapBinding(
        FrameLayout rootView,
        FragmentContainerView mapFragment
    , android.widget.FrameLayout rootMapFragmentView) {

        this.root = rootView;

        this.mapFragment = mapFragment;

        this.rootMapFragmentView = rootMapFragmentView;

    }

    @Override
    public final FrameLayout getRoot() {
        return root;
    }

    /**
     * If both children are missing, only the mapFragment id appears in the message, because the
     * block is left at the first null.
     */
    public static ItemBookingChooseLocationMapBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.mapFragment;
            FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
            if (mapFragment == null) {
                break missingId;
            }
            id = R.id.rootMapFragmentView;
            android.widget.FrameLayout rootMapFragmentView = ViewBindings.findChildViewById(rootView, id);
            if (rootMapFragmentView == null) {
              break missingId;
            }
            // The three views are passed in the constructor's order: root, fragment container,
            // inner frame.
            return new ItemBookingChooseLocationMapBinding((FrameLayout) rootView, mapFragment, rootMapFragmentView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemBookingChooseLocationMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent throws on addView.
     */
    public static ItemBookingChooseLocationMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_choose_location_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
