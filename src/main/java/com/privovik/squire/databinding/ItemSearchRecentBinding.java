package com.privovik.squire.databinding;

import android.view.View;

import binding.ViewRootProvider;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a recent search item where the root is itself a text view.
 */
public final class ItemSearchRecentBinding implements ViewRootProvider {

    public final MaterialTextView rootView;

    public final MaterialTextView recentText;

    /**
     * Both arguments may be the same view, since the root is a MaterialTextView too.
     */
    public ItemSearchRecentBinding(MaterialTextView rootView, MaterialTextView recentText) {
        this.rootView = rootView;
        this.recentText = recentText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
