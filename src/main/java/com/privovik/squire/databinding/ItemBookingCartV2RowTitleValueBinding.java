/*
 * Binds a title/value row: a LinearLayout root with two required text views found by id. Both
 * inflate paths end in bind, which resolves title first and value second. It throws a
 * NullPointerException naming the first id it could not find. getRoot returns the LinearLayout
 * type itself, so callers get the concrete root without casting.
 */
package com.privovik.squire.databinding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;

import androidx.viewbinding.ViewBindings;

public final class ItemBookingCartV2RowTitleValueBinding implements ViewBinding {

    public final LinearLayout root;

    public final TextView title;

    public final TextView value;

    public ItemBookingCartV2RowTitleValueBinding(
        LinearLayout rootView, TextView title,
        TextView value
    ) {
        this.root = rootView;
        this.title = title;
        this.value = value;
    }

    @Override
    public final LinearLayout getRoot() {
        return root;
    }

    /**
     * Lookup order decides the error message. When both children are missing, only the title id is
     * reported, because the block is left at the first null.
     */
    public static ItemBookingCartV2RowTitleValueBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // id is reassigned before each lookup so the shared error path below always names the
            // view that failed.
            id = com.privovik.SquireGreatestBrothersBarbershop.R.id.value;
            TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            return new ItemBookingCartV2RowTitleValueBinding(
                (LinearLayout) rootView,
                title, value
            );
        }
        // The numeric id is turned into its resource name so the message shows which layout child
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemBookingCartV2RowTitleValueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, the parent only shapes layout parameters. A true value with a
     * null parent throws on addView.
     */
    public static ItemBookingCartV2RowTitleValueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_cart_v2_row_title_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
