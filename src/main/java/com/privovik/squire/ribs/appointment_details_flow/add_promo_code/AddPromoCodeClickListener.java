/*
 * Handles the two buttons of the add promo code view with one listener class. onClick either
 * closes the view or sends the entered text to the presenter. The two constructors take the same
 * two arguments in opposite order, and that order alone sets the kind.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_promo_code;

import android.content.Context;
import android.view.View;

import com.privovik.common.utils.ExtensionsKt;
import com.privovik.squire.databinding.RibAddPromoCodeBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AddPromoCodeClickListener implements View.OnClickListener {
    // 0 closes the view, 1 applies the entered promo code.
    public final int kind;
    public final RibAddPromoCodeBinding binding;
    public final AddPromoCodeViewImpl view;

    public AddPromoCodeClickListener(RibAddPromoCodeBinding ribAddPromoCodeBinding, AddPromoCodeViewImpl addPromoCodeViewImpl) {
        this.kind = 0;
        this.binding = ribAddPromoCodeBinding;
        this.view = addPromoCodeViewImpl;
    }

    public AddPromoCodeClickListener(AddPromoCodeViewImpl addPromoCodeViewImpl, RibAddPromoCodeBinding ribAddPromoCodeBinding) {
        this.kind = 1;
        this.view = addPromoCodeViewImpl;
        this.binding = ribAddPromoCodeBinding;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        RibAddPromoCodeBinding ribAddPromoCodeBinding = this.binding;
        AddPromoCodeViewImpl addPromoCodeViewImpl = this.view;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(ribAddPromoCodeBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(addPromoCodeViewImpl, "this$0");
                // The keyboard is hidden first, using the tapped view's context and the code
                // input's edit text, and only then is the view hidden.
                Context context = it.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                ExtensionsKt.hideKeyboard(context, ribAddPromoCodeBinding.codeInput.getEditText());
                addPromoCodeViewImpl.hide();
                return;
            default:
                Intrinsics.checkNotNullParameter(addPromoCodeViewImpl, "this$0");
                Intrinsics.checkNotNullParameter(ribAddPromoCodeBinding, "$this_apply");
                // The text is read at click time and passed without trimming, so an empty field
                // sends an empty string in the Apply event.
                addPromoCodeViewImpl.presenter.accept(new AddPromoCodeView.Event.Apply(ribAddPromoCodeBinding.codeInput.getEditText().getText().toString()));
                return;
        }
    }
}
