/*
 * Binds the date header of the grouped appointments list: a shimmer layout root containing two
 * text views and a nested shimmer, all found by id. bind looks them up in the order dateText,
 * shimmer, date. The first one missing ends the search with a NullPointerException naming its id,
 * so a returned binding holds all four views non-null. dateText and date are separate lookups
 * under different ids. inflate creates the view detached, adds it to the parent on request and
 * binds it.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.indicators.SquireShimmerLayout;

public final class ItemBookingChooseTimeGroupApptsDateHeaderBinding implements ViewBinding {

    public final SquireShimmerLayout root;

    public final TextView dateText;

    public final SquireShimmerLayout shimmer;


    public final android.widget.TextView date;

    /**
     * The parameter order is root, dateText, shimmer, date, and bind passes them in that order.
     */
    public ItemBookingChooseTimeGroupApptsDateHeaderBinding(
        SquireShimmerLayout rootView, TextView dateText,
        SquireShimmerLayout shimmer
    , android.widget.TextView date) {
        this.root = rootView;
        this.dateText = dateText;
        this.shimmer = shimmer;
        this.date = date;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * If dateText and date are both absent, only dateText is reported, since the lookups stop at
     * the first null.
     */
    public static ItemBookingChooseTimeGroupApptsDateHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.shimmer;
            SquireShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            id = R.id.date;
            android.widget.TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
              break missingId;
            }
            return new ItemBookingChooseTimeGroupApptsDateHeaderBinding((SquireShimmerLayout) rootView, dateText, shimmer, date);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemBookingChooseTimeGroupApptsDateHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent.
     */
    public static ItemBookingChooseTimeGroupApptsDateHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_choose_time_group_appts_date_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
