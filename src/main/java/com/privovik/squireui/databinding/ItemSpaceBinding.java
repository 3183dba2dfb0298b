package com.privovik.squireui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemSpaceBinding implements ViewBinding {

    public final View rootView;

    /**
     * Holds only the root view, which getRoot returns as given, null included.
     */
    public ItemSpaceBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
