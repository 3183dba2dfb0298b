/*
 * Hides the soft keyboard for the tapped view using that view's own context, whatever code was
 * passed to the constructor.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone;

import android.content.Context;
import android.view.View;

import com.privovik.common.utils.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class HideKeyboardClickListener implements View.OnClickListener {

    // Both variants hide the keyboard; the value only tells the call sites apart.
    public final int action;

    public HideKeyboardClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Both arms run the same two steps, so switching the code never changes the behaviour.
        switch (this.action) {
            case 0:
                Context context = view.getContext();
                // Throws if the view reports a null context instead of handing null on to
                // hideKeyboard.
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                ExtensionsKt.hideKeyboard(context, view);
                break;
            default:
                Context context2 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "it.context");
                ExtensionsKt.hideKeyboard(context2, view);
                break;
        }
    }
}
