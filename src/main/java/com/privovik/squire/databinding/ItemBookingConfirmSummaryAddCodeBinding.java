/*
 * Binds the add-code row of the booking summary: a LinearLayout root with a required text view and
 * a required Material button, both found by id. bind looks up the text first and the button
 * second, and stops at the first missing one with a NullPointerException naming its id. inflate
 * creates the view detached, attaches it on request, and then binds it, so every binding it
 * returns holds both children.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemBookingConfirmSummaryAddCodeBinding implements ViewBinding {

    public final TextView addCodeText;
    public final LinearLayout root;

    public final com.google.android.material.button.MaterialButton addCode;

    /**
     * The parameter order is root, text, button, which is the order bind passes them.
     */
    public ItemBookingConfirmSummaryAddCodeBinding(
        LinearLayout rootView, TextView addCodeText
    , com.google.android.material.button.MaterialButton addCode) {

        this.root = rootView;

        this.addCodeText = addCodeText;

        this.addCode = addCode;

    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * If both children are missing, only the text id is reported.
     */
    public static ItemBookingConfirmSummaryAddCodeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.addCodeText;
            TextView addCodeText = ViewBindings.findChildViewById(rootView, id);
            if (addCodeText == null) {
                break missingId;
            }
            id = R.id.addCode;
            com.google.android.material.button.MaterialButton addCode = ViewBindings.findChildViewById(rootView, id);
            if (addCode == null) {
              break missingId;
            }
            // The root cast to LinearLayout runs last. Another root type throws ClassCastException
            // after the children are found.
            return new ItemBookingConfirmSummaryAddCodeBinding((LinearLayout) rootView, addCodeText, addCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemBookingConfirmSummaryAddCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static ItemBookingConfirmSummaryAddCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_booking_confirm_summary_add_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
