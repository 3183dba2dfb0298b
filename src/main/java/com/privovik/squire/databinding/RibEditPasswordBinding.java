/*
 * Binds the rib_edit_password layout: a LinearLayout root with a MaterialTextView under textView,
 * a LabeledInput under passwordInput and a TextView under editPasswordTitle. bind looks the three
 * up in that order and constructs the binding only when all are found. Otherwise it throws with
 * the resource name of the first missing one. inflate builds the layout and passes its root to
 * bind.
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

public final class RibEditPasswordBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final MaterialTextView textView;

    /**
     * Written fully qualified, but it is the same LabeledInput class as the import; found under
     * R.id.passwordInput.
     */
    public final com.privovik.squireui.inputs.LabeledInput passwordInput;


    /**
     * A plain TextView, unlike textView above, which must be a MaterialTextView for its lookup
     * cast to succeed.
     */
    public final android.widget.TextView editPasswordTitle;

    public RibEditPasswordBinding(LinearLayout rootView, MaterialTextView textView, com.privovik.squireui.inputs.LabeledInput passwordInput, android.widget.TextView editPasswordTitle) {
        this.rootView = rootView;
        this.textView = textView;
        this.passwordInput = passwordInput;
        this.editPasswordTitle = editPasswordTitle;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    public static RibEditPasswordBinding bind(View rootView) {
        int id;
        // Every failed lookup breaks here with id still set, so only the first missing view is
        // ever reported.
        missingId: {
            id = R.id.textView;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.passwordInput;
            com.privovik.squireui.inputs.LabeledInput passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.editPasswordTitle;
            android.widget.TextView editPasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (editPasswordTitle == null) {
              break missingId;
            }
            return new RibEditPasswordBinding((LinearLayout) rootView, textView, passwordInput, editPasswordTitle);
        }
        // getResourceName renders the ID as <package>:id/<entry>, for example ending in
        // :id/editPasswordTitle if only the title is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RibEditPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RibEditPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; adding follows attachToParent and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.rib_edit_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
