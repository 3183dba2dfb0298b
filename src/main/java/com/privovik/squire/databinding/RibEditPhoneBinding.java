package com.privovik.squire.databinding;

import android.view.View;
import android.widget.LinearLayout;

import binding.ViewRootProvider;

import com.privovik.squireui.inputs.PhoneInput;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the edit phone screen: a phone input and a text view under a LinearLayout
 * root.
 */
public final class RibEditPhoneBinding implements ViewRootProvider {

    public final LinearLayout rootView;

    public final PhoneInput phoneInput;

    public final MaterialTextView textView;

    /**
     * The phone input comes before the text view here, unlike the email and password bindings.
     */
    public RibEditPhoneBinding(LinearLayout rootView, PhoneInput phoneInput, MaterialTextView textView) {
        this.rootView = rootView;
        this.phoneInput = phoneInput;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
