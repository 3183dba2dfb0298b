/*
 * Forwards a click to a stored no-argument action and ignores the clicked view.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class AdapterActionClickListener
implements View.OnClickListener {
    public final int type;
    public final Function0 onClick;

    /**
     * A null action is not checked here and would fail only when a click arrives.
     */
    public AdapterActionClickListener(int type, Function0 action) {
        this.type = type;
        this.onClick = action;
    }

    @Override
    public final void onClick(View it) {
        int type = this.type;
        Function0 action = this.onClick;
        // Both branches invoke the same action, so the type value does not change what happens.
        switch (type) {
            case 0: {
                action.invoke();
                return;
            }
            default: {
                action.invoke();
                return;
            }
        }
    }
}
