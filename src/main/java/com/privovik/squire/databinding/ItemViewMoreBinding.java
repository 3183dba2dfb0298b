package com.privovik.squire.databinding;

import android.view.View;
import android.widget.TextView;

import binding.ViewRootProvider;

/**
 * Binding for a view more item whose root is itself a text view.
 */
public final class ItemViewMoreBinding implements ViewRootProvider {

    public final TextView rootView;

    public final TextView viewMoreText;

    /**
     * Both arguments may be the same view, since the root is a TextView too.
     */
    public ItemViewMoreBinding(TextView rootView, TextView viewMoreText) {
        this.rootView = rootView;
        this.viewMoreText = viewMoreText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
