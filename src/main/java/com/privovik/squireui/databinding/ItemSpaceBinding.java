/*
 * Binds a layout with nothing to look up, under a root typed as plain View. inflate requires a
 * parent, inflates the layout into it and binds parent itself, so getRoot returns that parent.
 * bind accepts any non-null view without a cast.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemSpaceBinding implements ViewBinding {

    public final View rootView;

    public ItemSpaceBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemSpaceBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemSpaceBinding((View) rootView);
    }

    public static ItemSpaceBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.item_space, parent);
        return bind(parent);
    }
}
