package com.privovik.squire.databinding;

import android.view.View;
import android.widget.LinearLayout;

import binding.ViewRootProvider;

import com.privovik.squireui.inputs.LabeledInput;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the edit email screen: a text view and a labeled email input under a
 * LinearLayout root.
 */
public final class RibEditEmailBinding implements ViewRootProvider {

    public final LinearLayout rootView;

    public final MaterialTextView textView;

    public final LabeledInput emailInput;

    /**
     * Stores the given views as they are, with no null check; the root is what getRoot returns.
     */
    public RibEditEmailBinding(LinearLayout rootView, MaterialTextView textView, LabeledInput emailInput) {
        this.rootView = rootView;
        this.textView = textView;
        this.emailInput = emailInput;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
