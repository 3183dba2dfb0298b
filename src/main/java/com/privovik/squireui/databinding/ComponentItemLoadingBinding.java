/*
 * Binds the loading item: a FrameLayout root with one ProcessingIndicator child. bind looks the
 * indicator up by id and throws naming it if it is absent. The inflate overloads inflate,
 * optionally attach, and route through bind.
 */
package com.privovik.squireui.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.indicators.ProcessingIndicator;

public final class ComponentItemLoadingBinding implements ViewBinding {
    /** Container for the indicator. */
    public final FrameLayout container;

    /** The processing indicator to show. */
    public final ProcessingIndicator indicator;

    public ComponentItemLoadingBinding(FrameLayout container, ProcessingIndicator indicator) {
        this.container = container;
        this.indicator = indicator;
    }

    @Override
    public View getRoot() {
        return container;
    }

    public static ComponentItemLoadingBinding bind(View rootView) {
        int id;
        // With only one required child, the labeled block has a single exit. If the indicator is
        // missing, id is R.id.indicator and the message ends in id/indicator.
        missingId: {
            id = R.id.indicator;
            ProcessingIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            // The container is the root cast to FrameLayout, so another root type throws
            // ClassCastException.
            return new ComponentItemLoadingBinding((FrameLayout) rootView, indicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ComponentItemLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentItemLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_item_loading, parent, false);
        // Requires parent to be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
