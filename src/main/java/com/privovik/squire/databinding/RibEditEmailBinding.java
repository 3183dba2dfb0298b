/*
 * Binds the rib_edit_email layout: a LinearLayout root with a MaterialTextView under textView, a
 * LabeledInput under emailInput and a TextView under editEmailTitle. bind checks the three IDs in
 * that order and throws naming the first one missing. inflate builds the layout and hands its root
 * to bind.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.inputs.LabeledInput;
import com.google.android.material.textview.MaterialTextView;

public final class RibEditEmailBinding implements ViewBinding {

    public final LinearLayout rootView;

    /**
     * Typed MaterialTextView, while editEmailTitle is a plain TextView; each lookup casts to its
     * variable's type, so a class mismatch throws ClassCastException.
     */
    public final MaterialTextView textView;

    public final LabeledInput emailInput;


    public final android.widget.TextView editEmailTitle;

    public RibEditEmailBinding(LinearLayout rootView, MaterialTextView textView, LabeledInput emailInput, android.widget.TextView editEmailTitle) {
        this.rootView = rootView;
        this.textView = textView;
        this.emailInput = emailInput;
        this.editEmailTitle = editEmailTitle;
    }

    /**
     * Returns the root typed as LinearLayout, narrowing the View return type of ViewBinding.
     */
    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    public static RibEditEmailBinding bind(View rootView) {
        int id;
        // The labelled block exits with id set to the lookup that returned null; the return inside
        // it is the only success path.
        missingId: {
            id = R.id.textView;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.emailInput;
            LabeledInput emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.editEmailTitle;
            android.widget.TextView editEmailTitle = ViewBindings.findChildViewById(rootView, id);
            if (editEmailTitle == null) {
              break missingId;
            }
            return new RibEditEmailBinding((LinearLayout) rootView, textView, emailInput, editEmailTitle);
        }
        // Reached only through a break; the message names the missing view, for example
        // <package>:id/emailInput when the input is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RibEditEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RibEditEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; attachToParent then adds the root, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.rib_edit_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
