/*
 * Binds the rib_appointment_lookup layout: a FrameLayout root with four required children. They
 * are a CloseButton under close_button, two VerificationCodeTextfield views under
 * verificationCodeTextfield and fieldVerificationCode, and a MaterialButton under buttonClose.
 * bind looks them up in that order and throws naming the first ID it cannot find. inflate builds
 * the layout and delegates to bind.
 */
package com.privovik.squire.databinding;

import com.privovik.SquireGreatestBrothersBarbershop.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.inputs.VerificationCodeTextfield;

public final class RibAppointmentLookupBinding implements ViewBinding {

    public final FrameLayout rootView;

    /**
     * Found under R.id.close_button; buttonClose is a separate view with its own ID and type.
     */
    public final CloseButton closeButton;

    public final VerificationCodeTextfield verificationCodeTextfield;


    /**
     * The same class as verificationCodeTextfield, written fully qualified, but looked up under a
     * different ID, so the two fields hold different views.
     */
    public final com.privovik.squireui.inputs.VerificationCodeTextfield fieldVerificationCode;



    public final com.google.android.material.button.MaterialButton buttonClose;

    /**
     * Arguments follow the order in which bind finds the views; the two text fields share a type,
     * so swapping them still compiles but binds the wrong view.
     */
    public RibAppointmentLookupBinding(FrameLayout rootView, CloseButton closeButton, VerificationCodeTextfield verificationCodeTextfield, com.privovik.squireui.inputs.VerificationCodeTextfield fieldVerificationCode, com.google.android.material.button.MaterialButton buttonClose) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.verificationCodeTextfield = verificationCodeTextfield;
        this.fieldVerificationCode = fieldVerificationCode;
        this.buttonClose = buttonClose;
    }

    @Override
    public final FrameLayout getRoot() {
        return this.rootView;
    }

    public static RibAppointmentLookupBinding bind(View rootView) {
        int id;
        missingId: {
            // Each failure leaves the labelled block with id naming that view; for example, if
            // only buttonClose is absent, the message ends in :id/buttonClose.
            id = R.id.close_button;
            CloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.verificationCodeTextfield;
            VerificationCodeTextfield verificationCodeTextfield = ViewBindings.findChildViewById(rootView, id);
            if (verificationCodeTextfield == null) {
                break missingId;
            }
            id = R.id.fieldVerificationCode;
            com.privovik.squireui.inputs.VerificationCodeTextfield fieldVerificationCode = ViewBindings.findChildViewById(rootView, id);
            if (fieldVerificationCode == null) {
              break missingId;
            }
            id = R.id.buttonClose;
            com.google.android.material.button.MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
              break missingId;
            }
            // The root is cast to FrameLayout only after all four lookups succeed.
            return new RibAppointmentLookupBinding((FrameLayout) rootView, closeButton, verificationCodeTextfield, fieldVerificationCode, buttonClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RibAppointmentLookupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RibAppointmentLookupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached with the parent only shaping layout params; attachToParent then adds
        // it and needs a non-null parent.
        View root = inflater.inflate(R.layout.rib_appointment_lookup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
