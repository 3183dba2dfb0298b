/*
 * Binds the item_search_recent layout, whose root is itself a MaterialTextView. No child lookup is
 * done: bind casts the root and stores that one view as both rootView and recentText.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ItemSearchRecentBinding implements ViewBinding {

    public final MaterialTextView rootView;

    public final MaterialTextView recentText;

    public ItemSearchRecentBinding(MaterialTextView rootView, MaterialTextView recentText) {
        this.rootView = rootView;
        this.recentText = recentText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemSearchRecentBinding bind(View rootView) {
        // Casting null succeeds, so without this check a null root would give a binding whose two
        // fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemSearchRecentBinding((MaterialTextView) rootView, (MaterialTextView) rootView);
    }

    public static ItemSearchRecentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSearchRecentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with the parent only shaping layout params; attachToParent true with
        // a null parent fails on addView.
        View root = inflater.inflate(R.layout.item_search_recent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
