/*
 * Click listener for the custom tip view whose action code picks the behaviour: code 0 runs the
 * view's own onClick callback, and any other code runs CustomTipView.handleConfirm on the view.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.view;

import android.view.View;

public final class CustomTipClickListener implements View.OnClickListener {
    public final int action;
    public final CustomTipView tipView;

    public CustomTipClickListener(CustomTipView customTipView, int n) {
        this.action = n;
        this.tipView = customTipView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default: {
                CustomTipView.handleConfirm(this.tipView);
                return;
            }
            case 0: 
        }
        this.tipView.getOnClick().invoke();
    }
}
