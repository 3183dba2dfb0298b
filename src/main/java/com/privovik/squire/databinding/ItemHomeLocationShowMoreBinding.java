package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the location show-more item, a FrameLayout root with no tracked children. bind null-checks
 * and casts. Both inflate overloads reach it after optionally adding the view to a parent.
 */
public final class ItemHomeLocationShowMoreBinding implements ViewBinding {

    public final FrameLayout root;

    public ItemHomeLocationShowMoreBinding(FrameLayout rootView) {
        this.root = rootView;
    }

    @Override
    public final FrameLayout getRoot() {
        return root;
    }

    /**
     * Throws a NullPointerException naming rootView on null, and a ClassCastException on a
     * non-FrameLayout root.
     */
    public static ItemHomeLocationShowMoreBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemHomeLocationShowMoreBinding((FrameLayout) rootView);
    }

    public static ItemHomeLocationShowMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent.
     */
    public static ItemHomeLocationShowMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_location_show_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
