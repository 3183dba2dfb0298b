/*
 * Handles keyboard action keys for three input screens with one listener class; the kind picks how
 * target and binding are cast and which input is read. The promo code and password screens react
 * only to action id 6, the email screen only to 5. For any other id the method returns false,
 * leaving the event to default handling. When it handles the key, the input text or a proceed wish
 * goes to that screen's presenter or feature, and it returns true.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code;

import android.view.KeyEvent;
import android.widget.TextView;

import com.privovik.common.utils.ExtensionsKt;
import com.privovik.squire.databinding.RibAddPromoCodeBinding;
import com.privovik.squire.databinding.RibInputPasswordBinding;
import com.privovik.squire.databinding.RibSignInEmailBinding;
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailView;
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailViewImpl;
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.InputPasswordViewImpl;
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class AddPromoCodeEditorActionListener implements TextView.OnEditorActionListener {
    public final ViewBinding binding;
    // 0: promo code input, 1: sign-in email input, otherwise password input.
    public final int kind;
    public final Object target;

    /**
     * Target and binding are loosely typed, so the caller must pass a pair matching the kind,
     * because the casts in onEditorAction fail on a mismatch.
     */
    public AddPromoCodeEditorActionListener(Object obj, ViewBinding ribAddPromoCodeBinding, int kind) {
        this.kind = kind;
        this.target = obj;
        this.binding = ribAddPromoCodeBinding;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int kind = this.kind;
        ViewBinding boundBinding = this.binding;
        Object obj = this.target;
        switch (kind) {
            case 0:
                AddPromoCodeViewImpl promoView = (AddPromoCodeViewImpl) obj;
                RibAddPromoCodeBinding promoBinding = (RibAddPromoCodeBinding) boundBinding;
                Intrinsics.checkNotNullParameter(promoView, "this$0");
                Intrinsics.checkNotNullParameter(promoBinding, "$this_apply");
                if (actionId != 6) {
                    return false;
                }
                // Sends the typed code as an Apply event and leaves the keyboard open, unlike the
                // password branch.
                promoView.presenter.accept(new AddPromoCodeView.Event.Apply(promoBinding.promoCodeInput.getText().toString()));
                return true;
            case 1:
                AuthEmailViewImpl emailView = (AuthEmailViewImpl) obj;
                RibSignInEmailBinding emailBinding = (RibSignInEmailBinding) boundBinding;
                Intrinsics.checkNotNullParameter(emailView, "this$0");
                Intrinsics.checkNotNullParameter(emailBinding, "$this_apply");
                if (actionId != 5) {
                    return false;
                }
                // The email text is passed to the container feature exactly as getText() returns
                // it, with no conversion to a String.
                emailView.getContainerFeature().accept(new AuthEmailView.Event.PressedContinue(emailBinding.emailInput.getText()));
                return true;
            default:
                InputPasswordViewImpl passwordView = (InputPasswordViewImpl) obj;
                RibInputPasswordBinding passwordBinding = (RibInputPasswordBinding) boundBinding;
                Intrinsics.checkNotNullParameter(passwordView, "this$0");
                Intrinsics.checkNotNullParameter(passwordBinding, "$this_apply");
                if (actionId != 6) {
                    return false;
                }
                // Hides the keyboard, then sends a proceed wish that carries no text, so the
                // password itself is not passed from here.
                ExtensionsKt.hideKeyboard(ExtensionsKt.getContext(passwordBinding), passwordBinding.passwordInput.getEditText());
                passwordView.getFeature().accept(InputPasswordFeature.Wish.Proceed.INSTANCE);
                return true;
        }
    }
}
