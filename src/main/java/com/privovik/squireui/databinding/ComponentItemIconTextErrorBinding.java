/*
 * Binds the icon-and-error-text layout: a LinearLayout root with an ImageView child and a TextView
 * child. Callers inflate through the overloads, which call bind. bind resolves the two children by
 * id and throws naming the first one absent.
 */
package com.privovik.squireui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovik.SquireGreatestBrothersBarbershop.R;

public final class ComponentItemIconTextErrorBinding implements ViewBinding {
    /** Root container. */
    public final LinearLayout container;

    /** Error icon. */
    public final ImageView icon;

    /** Error message. */
    public final TextView errorText;

    /**
     * Parameters come in as icon, container, errorText, an order unlike the field order, and bind
     * passes them in this order.
     */
    public ComponentItemIconTextErrorBinding(ImageView icon, LinearLayout container,
        TextView errorText) {
        this.container = container;
        this.icon = icon;
        this.errorText = errorText;
    }

    @Override
    public View getRoot() {
        return container;
    }

    public static ComponentItemIconTextErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentItemIconTextErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_item_icon_text_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComponentItemIconTextErrorBinding bind(View rootView) {
        int id;
        // The labeled block is left with break as soon as a lookup returns null. That skips the
        // return and reaches the throw with id still set to the missing view.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            // Only reached when both children exist; the root itself is cast to LinearLayout.
            return new ComponentItemIconTextErrorBinding(icon, (LinearLayout) rootView, errorText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
