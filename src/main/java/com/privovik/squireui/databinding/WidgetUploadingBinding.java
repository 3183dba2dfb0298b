/*
 * Binds two required children of widget_uploading, an ImageView and a plain View, under a root
 * kept as View. inflate adds the layout's views to parent and binds parent. bind resolves
 * imageView, then contentView, and throws for the first one missing.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class WidgetUploadingBinding implements ViewBinding {

    public final ImageView imageView;

    public final View contentView;

    /**
     * Set to the view passed to bind, which after inflate is the parent container.
     */
    public final View rootView;

    public WidgetUploadingBinding(View rootView, ImageView imageView, View contentView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentView = contentView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static WidgetUploadingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // Reached only when imageView was found; if contentView is absent, the exception names
            // R.id.contentView.
            id = R.id.contentView;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            return new WidgetUploadingBinding((View) rootView, imageView, contentView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WidgetUploadingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Always attaches to parent; there is no overload that inflates detached.
        inflater.inflate(R.layout.widget_uploading, parent);
        return bind(parent);
    }
}
