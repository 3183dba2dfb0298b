/*
 * Binds the rib_edit_phone layout: a LinearLayout root with two PhoneInput views under phoneInput
 * and editPhoneInput, a MaterialTextView under textView and a TextView under editPhoneTitle. bind
 * looks up phoneInput, textView, editPhoneTitle and editPhoneInput in that order. It throws naming
 * the first ID it cannot find, and builds the binding only when all four exist.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.inputs.PhoneInput;
import com.google.android.material.textview.MaterialTextView;

public final class RibEditPhoneBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final PhoneInput phoneInput;

    public final MaterialTextView textView;


    public final android.widget.TextView editPhoneTitle;



    /**
     * The same PhoneInput class as phoneInput, but looked up under its own ID, so it is a separate
     * view; both must exist for bind to succeed.
     */
    public final com.privovik.squireui.inputs.PhoneInput editPhoneInput;

    /**
     * Parameter order follows the lookup order in bind; the two PhoneInput arguments are
     * interchangeable to the compiler, so a swap binds the wrong input without an error.
     */
    public RibEditPhoneBinding(LinearLayout rootView, PhoneInput phoneInput, MaterialTextView textView, android.widget.TextView editPhoneTitle, com.privovik.squireui.inputs.PhoneInput editPhoneInput) {
        this.rootView = rootView;
        this.phoneInput = phoneInput;
        this.textView = textView;
        this.editPhoneTitle = editPhoneTitle;
        this.editPhoneInput = editPhoneInput;
    }

    /**
     * Returns the root as View, unlike the email and password bindings, which narrow it to
     * LinearLayout; the public rootView field keeps the LinearLayout type.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static RibEditPhoneBinding bind(View rootView) {
        int id;
        // Each missing view breaks out of this labelled block with id set, so the throw below
        // names the first failure.
        missingId: {
            id = R.id.phoneInput;
            PhoneInput phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }
            id = R.id.textView;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.editPhoneTitle;
            android.widget.TextView editPhoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (editPhoneTitle == null) {
              break missingId;
            }
            id = R.id.editPhoneInput;
            com.privovik.squireui.inputs.PhoneInput editPhoneInput = ViewBindings.findChildViewById(rootView, id);
            if (editPhoneInput == null) {
              break missingId;
            }
            return new RibEditPhoneBinding((LinearLayout) rootView, phoneInput, textView, editPhoneTitle, editPhoneInput);
        }
        // getResourceName gives <package>:id/<entry>, for example ending in :id/editPhoneInput
        // when only the second input is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RibEditPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RibEditPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with the parent only supplying layout params; attachToParent adds it
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.rib_edit_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
