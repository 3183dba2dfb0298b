/*
 * A View.OnClickListener that invokes its Function0 action each time the view is clicked.
 */
package com.privovik.squire.screens.home.data;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class InvokeClickListener implements View.OnClickListener{
    @Override
    public final void onClick(View v) {
        Function0 onClick = action;
        // Throws here if action was null, on click rather than at construction.
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        onClick.invoke();
    }
    public InvokeClickListener(Function0 action) {
        this.action = action;
    }
    public final Function0 action;
}
