package com.privovik.squireui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class WidgetUploadingBinding implements ViewBinding {

    public final ImageView imageView;

    public final View contentView;

    public final View rootView;

    /**
     * Stores the three views exactly as passed; getRoot returns rootView, not contentView.
     */
    public WidgetUploadingBinding(View rootView, ImageView imageView, View contentView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentView = contentView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
