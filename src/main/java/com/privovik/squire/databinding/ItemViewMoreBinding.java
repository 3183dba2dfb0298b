/*
 * Binds the item_view_more layout, whose root is a TextView. bind checks the root for null and
 * stores that one view as both rootView and viewMoreText.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemViewMoreBinding implements ViewBinding {

    public final TextView rootView;

    /**
     * The same object as rootView, since bind passes the root for both constructor arguments.
     */
    public final TextView viewMoreText;

    public ItemViewMoreBinding(TextView rootView, TextView viewMoreText) {
        this.rootView = rootView;
        this.viewMoreText = viewMoreText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemViewMoreBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemViewMoreBinding((TextView) rootView, (TextView) rootView);
    }

    public static ItemViewMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemViewMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added only when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_view_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
