/*
 * Handles a tap on a predefined tip for either of two tip helper types. If the custom tip view has
 * a custom tip active, the tap resets that custom tip and re-renders the helper's tip changer from
 * the TipInfo captured at construction. Otherwise it passes the predefined tip to the helper's
 * onTipSelected callback. Both branches run the same steps, each against its own helper type.
 */
package com.privovik.squire.screens.booking_flow_v3.cart;

import android.view.View;

import com.privovik.squire.data.features.tips.Tip;
import com.privovik.squire.screens.booking_flow_v3.booking.data.TipInfo;
import com.privovik.squire.screens.booking_flow_v3.cart.v2.BookingCartV2UIHelperTips;
import com.privovik.squire.screens.booking_flow_v3.cart.view.CustomTipView;

public final  class CartTipClickListener
implements View.OnClickListener {
    // 0: helper is a BookingCartUIHelperTips, otherwise a BookingCartV2UIHelperTips.
    public final int variant;
    public final CustomTipView customTipsView;
    /**
     * The helper is held as Object and cast in onClick, so a helper that does not match the
     * variant fails with ClassCastException on the first tap, not at construction.
     */
    public final Object helper;
    public final TipInfo tipInfo;
    public final Tip.Predefined predefinedTip;

    public CartTipClickListener(CustomTipView customTipView, Object object, TipInfo tipInfo, Tip.Predefined predefined, int n) {
        this.variant = n;
        this.customTipsView = customTipView;
        this.helper = object;
        this.tipInfo = tipInfo;
        this.predefinedTip = predefined;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            default: {
                CustomTipView customTipView = this.customTipsView;
                BookingCartV2UIHelperTips bookingCartV2UIHelperTips = (BookingCartV2UIHelperTips)this.helper;
                TipInfo tipInfo2 = this.tipInfo;
                Tip.Predefined predefined = this.predefinedTip;
                // A tap while a custom tip is active does not select the predefined tip; it only
                // clears the custom tip and redraws.
                if (customTipView.isEditing()) {
                    customTipView.reset();
                    bookingCartV2UIHelperTips.renderTipChanger(tipInfo2);
                    return;
                }
                bookingCartV2UIHelperTips.getOnTipSelected().invoke(predefined);
                return;
            }
            case 0: 
        }
        CustomTipView customTipView = this.customTipsView;
        BookingCartUIHelperTips bookingCartUIHelperTips = (BookingCartUIHelperTips)this.helper;
        TipInfo tipInfo3 = this.tipInfo;
        Tip.Predefined predefined = this.predefinedTip;
        if (customTipView.isEditing()) {
            customTipView.reset();
            bookingCartUIHelperTips.renderTipChanger(tipInfo3);
            return;
        }
        bookingCartUIHelperTips.getOnTipSelected().invoke(predefined);
    }
}
