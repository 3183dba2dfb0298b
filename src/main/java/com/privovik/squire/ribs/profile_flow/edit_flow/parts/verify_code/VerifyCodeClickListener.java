/*
 * Click handler for the code verification view that sends a wish through the view's wishes
 * consumer; the action value set at construction chooses between resending the code and closing.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code;

import android.content.Context;
import android.view.View;

import com.privovik.common.utils.ExtensionsKt;
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.feature.VerifyCodeFeature;

public final class VerifyCodeClickListener implements View.OnClickListener {
    // 0 resends the code, any other value closes unless the keyboard was hidden
    public final int action;
    public final VerifyCodeViewImpl viewImpl;

    public VerifyCodeClickListener(VerifyCodeViewImpl verifyCodeViewImpl, int i) {
        this.action = i;
        this.viewImpl = verifyCodeViewImpl;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.viewImpl.wishes.accept(VerifyCodeFeature.Wish.ResendCode.INSTANCE);
                return;
            default:
                {
                    // Unlike the edit container listener, this takes the context from the view
                    // implementation's root Android view instead of the clicked view.
                    Context context = this.viewImpl.getAndroidView().getContext();
                    // Close is sent only when hideKeyboard returns false, so while the keyboard is
                    // up the first tap just hides it.
                    if (!ExtensionsKt.hideKeyboard(context, view)) {
                        this.viewImpl.wishes.accept(VerifyCodeFeature.Wish.Close.INSTANCE);
                    }
                    return;
                }
        }
    }
}
