/*
 * Handles two taps on the e-mail sign-in screen. Continue sends the current text of the e-mail
 * field to the view's container feature. Close first tries to hide the keyboard and closes only
 * when no keyboard was hidden. The two constructors differ only in parameter order, and that order
 * selects the action: view then binding gives 0, binding then view gives 1.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email;

import android.view.View;

import com.privovik.common.utils.ExtensionsKt;
import com.privovik.squire.databinding.RibSignInEmailBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AuthEmailClickListener implements View.OnClickListener {

    // 0 continues with the entered e-mail, 1 closes the screen.
    public final int action;

    public final RibSignInEmailBinding binding;

    public final AuthEmailViewImpl viewImpl;

    /**
     * View first selects the continue action.
     */
    public AuthEmailClickListener(AuthEmailViewImpl authEmailViewImpl, RibSignInEmailBinding ribSignInEmailBinding) {
        this.action = 0;
        this.viewImpl = authEmailViewImpl;
        this.binding = ribSignInEmailBinding;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        RibSignInEmailBinding ribSignInEmailBinding = this.binding;
        AuthEmailViewImpl authEmailViewImpl = this.viewImpl;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(authEmailViewImpl, "this$0");
                Intrinsics.checkNotNullParameter(ribSignInEmailBinding, "$this_apply");
                // The field text is read at tap time, so the event carries whatever is typed at
                // that moment, even an empty string.
                AuthEmailView.Event.PressedContinue pressedContinue = new AuthEmailView.Event.PressedContinue(ribSignInEmailBinding.emailField.getText().toString());
                authEmailViewImpl.getContainerFeature().accept(pressedContinue);
                break;
            default:
                Intrinsics.checkNotNullParameter(ribSignInEmailBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(authEmailViewImpl, "this$0");
                // The first tap only dismisses the keyboard if it was showing.
                if (!ExtensionsKt.hideKeyboard(ExtensionsKt.getContext(ribSignInEmailBinding), ribSignInEmailBinding.inputContainer)) {
                    authEmailViewImpl.getContainerFeature().accept(AuthEmailView.Event.Close.INSTANCE);
                    break;
                }
                break;
        }
    }

    /**
     * Binding first selects the close action, so swapping the argument order at a call site swaps
     * what the button does.
     */
    public AuthEmailClickListener(RibSignInEmailBinding ribSignInEmailBinding, AuthEmailViewImpl authEmailViewImpl) {
        this.action = 1;
        this.binding = ribSignInEmailBinding;
        this.viewImpl = authEmailViewImpl;
    }
}
