/*
 * Click listener that runs the stored no-argument callback on every click, ignoring which view was
 * clicked.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class SelectionClickListener implements View.OnClickListener {
    public final Function0 onClick;

    public SelectionClickListener(Function0 action) {
        this.onClick = action;
    }

    @Override
    public final void onClick(View view) {
        this.onClick.invoke();
    }
}
