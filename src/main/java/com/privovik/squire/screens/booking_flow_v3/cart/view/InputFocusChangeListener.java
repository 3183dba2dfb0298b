/*
 * One focus listener that serves several input widgets, picking its behaviour by an int code fixed
 * at construction and casting the stored target to the matching type. The code and the target type
 * must agree, or the cast throws ClassCastException. Focus gains and losses are forwarded into
 * each widget's own state: Stripe card fields, checkable or focus-driven icon delegates, search
 * and text inputs, a phone input and the custom tip view.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.view;

import android.view.View;

import com.privovik.squireui.inputs.PhoneInput;
import com.privovik.squireui.inputs.SquireInput;
import com.privovik.squireui.widgets.search.SquireSearchInput;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.CountryTextInputLayout;
import com.stripe.android.view.CvcEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.StripeEditText;

import java.util.ArrayList;

import yh.CheckableIconDelegate;
import yh.IconFocusDelegate;

public final class InputFocusChangeListener
implements View.OnFocusChangeListener {
    // kind tells which type of view or delegate the target is
    public final int kind;
    public final Object target;

    public InputFocusChangeListener(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onFocusChange(View view, boolean bl) {
        switch (this.kind) {
            // Any code outside 0 to 9 is treated as a StripeEditText: every listener in its R list
            // hears the event first, then the single S listener if one is set.
            default: {
                StripeEditText stripeEditText = (StripeEditText)this.target;
                for (View.OnFocusChangeListener listener : (ArrayList<View.OnFocusChangeListener>)stripeEditText.R) {
                    listener.onFocusChange(view, bl);
                }
                View.OnFocusChangeListener onFocusChangeListener = stripeEditText.S;
                if (onFocusChangeListener == null) return;
                onFocusChangeListener.onFocusChange(view, bl);
                return;
            }
            case 9: {
                ExpiryDateEditText expiryDateEditText = (ExpiryDateEditText)this.target;
                // Only focus loss matters here. A non-empty expiry date shows its error when the
                // field's V flag is false, while an empty field never does.
                if (bl) return;
                CharSequence charSequence = expiryDateEditText.getText();
                if (!(charSequence == null || charSequence.length() == 0) && !expiryDateEditText.V) {
                    expiryDateEditText.setShouldShowError(true);
                }
                return;
            }
            case 8: {
                CvcEditText.e((CvcEditText)this.target, bl);
                return;
            }
            case 7: {
                CountryTextInputLayout.x((CountryTextInputLayout)this.target, bl);
                return;
            }
            case 6: {
                CardNumberEditText.e((CardNumberEditText)this.target, bl);
                return;
            }
            case 5: {
                CheckableIconDelegate checkableIconDelegate = (CheckableIconDelegate)this.target;
                // hasFocus is stored before refreshIconState so the refresh sees the new focus. On
                // losing focus, the icon is also unchecked and stateDirty is cleared.
                checkableIconDelegate.hasFocus = bl;
                checkableIconDelegate.refreshIconState();
                if (bl) return;
                checkableIconDelegate.setIconChecked(false);
                checkableIconDelegate.stateDirty = false;
                return;
            }
            case 4: {
                IconFocusDelegate iconFocusDelegate = (IconFocusDelegate)this.target;
                // The focus flag is ignored; the delegate re-reads shouldShowIcon itself.
                iconFocusDelegate.showIcon(iconFocusDelegate.shouldShowIcon());
                return;
            }
            case 3: {
                SquireSearchInput squireSearchInput = (SquireSearchInput)this.target;
                squireSearchInput.setState(new SquireSearchInput.State(bl));
                return;
            }
            case 2: {
                SquireInput squireInput = (SquireInput)this.target;
                squireInput.setState(bl ? SquireInput.State.Focused.INSTANCE : SquireInput.State.Idle.INSTANCE);
                return;
            }
            case 1: {
                PhoneInput phoneInput = (PhoneInput)this.target;
                // The work is posted to the phone input's message queue, so it runs after this
                // focus callback returns, whatever the focus value.
                phoneInput.post(new androidx.activity.b_2(phoneInput, 24));
                return;
            }
            case 0: 
        }
        CustomTipView.handleFocusChange((CustomTipView)this.target, bl);
    }
}
