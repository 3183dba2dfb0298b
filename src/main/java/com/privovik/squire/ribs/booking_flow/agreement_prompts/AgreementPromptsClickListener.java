/*
 * Maps taps on the agreement prompt to actions on its owning view, picking the action from the
 * mode fixed at construction.
 */
package com.privovik.squire.ribs.booking_flow.agreement_prompts;

import android.view.View;

import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.AgreementPromptsFeature;

import kotlin.jvm.internal.Intrinsics;

/** Mode 0 sends the agree wish, any other mode hides the prompt. */
public final class AgreementPromptsClickListener implements View.OnClickListener {
    public final int mode;
    public final AgreementPromptsViewImpl owner;

    public AgreementPromptsClickListener(AgreementPromptsViewImpl agreementPromptsViewImpl, int mode) {
        this.mode = mode;
        this.owner = agreementPromptsViewImpl;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any mode other than 0, not only 1, takes the hide branch.
        switch (this.mode) {
            case 0: {
                AgreementPromptsViewImpl impl = this.owner;
                Intrinsics.checkNotNullParameter(impl, "this$0");
                // The agree wish goes to the view's store as the shared Agree singleton, so no
                // per-tap state travels with it.
                impl.getStore().accept(AgreementPromptsFeature.Wish.Agree.INSTANCE);
                return;
            }
            default: {
                AgreementPromptsViewImpl impl = this.owner;
                Intrinsics.checkNotNullParameter(impl, "this$0");
                impl.hide();
                return;
            }
        }
    }
}
