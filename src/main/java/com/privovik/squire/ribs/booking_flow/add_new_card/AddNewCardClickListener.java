/*
 * Turns taps on the add-card screen into actions on its view. Each listener holds its owning view
 * and a mode fixed at construction, and onClick switches on that mode. The two closing paths go
 * through the hideKeyboard extension and the view's hide. Submitting reads the card input and
 * pushes an AddCard event into the view's handler.
 */
package com.privovik.squire.ribs.booking_flow.add_new_card;

import android.content.Context;
import android.view.View;

import com.privovik.common.utils.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the add-card screen: mode 0 hides the keyboard and closes,
 * mode 1 closes only if no keyboard had to be hidden, any other mode submits the card.
 */
public final class AddNewCardClickListener implements View.OnClickListener {
    public final int mode;
    public final AddNewCardViewImpl owner;

    public AddNewCardClickListener(AddNewCardViewImpl addNewCardViewImpl, int mode) {
        this.mode = mode;
        this.owner = addNewCardViewImpl;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any mode other than 0 and 1 falls to the submit branch, so a mistyped mode submits the
        // card rather than failing.
        switch (this.mode) {
            case 0: {
                AddNewCardViewImpl impl = this.owner;
                Intrinsics.checkNotNullParameter(impl, "this$0");
                View androidView = impl.getAndroidView();
                Context context = androidView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "androidView.context");
                ExtensionsKt.hideKeyboard(context, androidView);
                impl.hide();
                return;
            }
            case 1: {
                AddNewCardViewImpl impl = this.owner;
                Intrinsics.checkNotNullParameter(impl, "this$0");
                View androidView = impl.getAndroidView();
                Context context = androidView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "androidView.context");
                // hideKeyboard's boolean result decides whether to close. When it returns true the
                // view stays open, and only a later tap that gets false closes it.
                if (!ExtensionsKt.hideKeyboard(context, androidView)) {
                    impl.hide();
                    return;
                }
                return;
            }
            default: {
                AddNewCardViewImpl impl = this.owner;
                Intrinsics.checkNotNullParameter(impl, "this$0");
                AddNewCardView.Event.AddCard event = new AddNewCardView.Event.AddCard(impl.getBinding().cardInput.getCardParams());
                impl.getHandler().accept(event);
                return;
            }
        }
    }
}
