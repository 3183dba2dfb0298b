package com.privovik.squire.databinding;

import android.view.View;
import android.widget.LinearLayout;

import binding.ViewRootProvider;

import com.privovik.squireui.inputs.LabeledInput;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the edit password screen: a text view and a labeled password input under a
 * LinearLayout root.
 */
public final class RibEditPasswordBinding implements ViewRootProvider {

    public final LinearLayout rootView;

    public final MaterialTextView textView;

    public final LabeledInput passwordInput;

    /**
     * Stores the given views as they are, with no null check; the root is what getRoot returns.
     */
    public RibEditPasswordBinding(LinearLayout rootView, MaterialTextView textView, LabeledInput passwordInput) {
        this.rootView = rootView;
        this.textView = textView;
        this.passwordInput = passwordInput;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
