package com.privovik.squire.databinding;

import android.view.View;
import android.widget.FrameLayout;

import binding.ViewRootProvider;

import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.inputs.VerificationCodeTextfield;

/**
 * Holds the views of the appointment lookup screen: a close button and a verification code field
 * under a FrameLayout root.
 */
public final class RibAppointmentLookupBinding implements ViewRootProvider {

    public final FrameLayout rootView;

    public final CloseButton closeButton;

    public final VerificationCodeTextfield verificationCodeTextfield;

    /**
     * Stores the given views as they are, with no null check; the root is what getRoot returns.
     */
    public RibAppointmentLookupBinding(FrameLayout rootView, CloseButton closeButton, VerificationCodeTextfield verificationCodeTextfield) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.verificationCodeTextfield = verificationCodeTextfield;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
