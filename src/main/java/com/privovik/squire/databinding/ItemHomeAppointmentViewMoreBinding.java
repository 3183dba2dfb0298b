package com.privovik.squire.databinding;

import android.view.View;
import android.widget.TextView;

import b5.AddAnimationRunnable;

/**
 * Both fields are text views and may be the same view.
 */
public final class ItemHomeAppointmentViewMoreBinding implements AddAnimationRunnable {

    public final TextView root;

    public final TextView text;

    public ItemHomeAppointmentViewMoreBinding(TextView rootView, TextView text) {
        this.root = rootView;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        // Returns the root text view.
        return root;
    }

}
