package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the appointment view-more item, a layout that is a single TextView root. bind passes that
 * same view as both root and text, so the two fields always point to one view when built through
 * bind. inflate creates the view detached, attaches it on request and binds it.
 */
public final class ItemHomeAppointmentViewMoreBinding implements ViewBinding {

    public final TextView root;

    public final TextView text;

    public ItemHomeAppointmentViewMoreBinding(TextView rootView, TextView text) {
        this.root = rootView;
        this.text = text;
    }

    @Override
    public final TextView getRoot() {
        return root;
    }

    /**
     * No child lookup happens: the text field is the root itself. A root that is not a TextView
     * throws ClassCastException.
     */
    public static ItemHomeAppointmentViewMoreBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemHomeAppointmentViewMoreBinding((TextView) rootView, (TextView) rootView);
    }

    public static ItemHomeAppointmentViewMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent.
     */
    public static ItemHomeAppointmentViewMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_appointment_view_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
