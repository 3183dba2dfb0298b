/*
 * Binds a time-slot button: a ConstraintLayout root with an icon, a text view and, in bind, a
 * content container. The two-argument inflate and bind build it differently. inflate requires only
 * icon and text and passes the root as both root and content. bind also looks up a content view by
 * id and fails if it is absent. container is always the same reference as content, so after
 * inflation root, content and container are one view. Every path throws a NullPointerException
 * naming the first missing id, and the three-argument inflate reuses the two-argument one before
 * optionally attaching.
 */
package com.privovik.squire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;

import androidx.viewbinding.ViewBindings;

public final class ItemBookingChooseTimeTimesItemButtonBinding implements ViewBinding {

    public final ConstraintLayout content;
    public final ImageView icon;
    public final ConstraintLayout root;

    public final TextView text;

    /** The same view as {@link #content}, under the name its callers read. */
    public final ConstraintLayout container;

    /**
     * container is assigned from the content parameter, which keeps the two names on one view
     * whatever the caller passes.
     */
    public ItemBookingChooseTimeTimesItemButtonBinding(
        ConstraintLayout rootView, ConstraintLayout content,
        ImageView icon,
        TextView text
    ) {

        this.root = rootView;

        this.content = content;

        this.icon = icon;

        this.text = text;
        this.container = content;

    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }

    public static ItemBookingChooseTimeTimesItemButtonBinding inflate(
        LayoutInflater inflater, ViewGroup parent
    ) {
        View rootView =
            inflater.inflate(
                R.layout.item_booking_choose_time_times_item_button,
                parent,
                false
            );
        int id;
        missingId:
        {
            // The root cast happens before the child lookups, so a non-ConstraintLayout root
            // throws ClassCastException even when icon and text exist.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // root is passed twice, which makes it the content view as well. No content id is
            // looked up on this path.
            return new ItemBookingChooseTimeTimesItemButtonBinding(
                root, root,
                icon, text
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The lookup order content, icon, text decides which id the error names when several are
     * missing.
     */
    public static ItemBookingChooseTimeTimesItemButtonBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            return new ItemBookingChooseTimeTimesItemButtonBinding((ConstraintLayout) rootView, content, icon, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** As {@link #inflate(LayoutInflater, ViewGroup)}, then added to the parent when attachToParent is true. */
    public static ItemBookingChooseTimeTimesItemButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // This uses the two-argument path, so content and container equal root here. parent must
        // be non-null when attachToParent is true.
        ItemBookingChooseTimeTimesItemButtonBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
