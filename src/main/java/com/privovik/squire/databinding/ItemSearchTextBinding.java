package com.privovik.squire.databinding;

import android.view.View;
import android.widget.FrameLayout;

import binding.ViewRootProvider;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a search text item whose text view sits inside a FrameLayout root.
 */
public final class ItemSearchTextBinding implements ViewRootProvider {

    public final FrameLayout rootView;

    public final MaterialTextView searchText;

    /**
     * Stores the given views as they are, with no null check.
     */
    public ItemSearchTextBinding(FrameLayout rootView, MaterialTextView searchText) {
        this.rootView = rootView;
        this.searchText = searchText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
