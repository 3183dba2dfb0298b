/*
 * Turns a button click on the recurring-selection view into a wish for that view's feature. One
 * listener class serves two buttons, and the action code given to the constructor picks which wish
 * is sent. The view is held as a reference, and its feature is fetched with getFeature() on each
 * click rather than at construction.
 */
package com.privovik.squire.ribs.booking_flow.recurring_selection;

import android.view.View;

import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.RecurringSelectionFeature;

import kotlin.jvm.internal.Intrinsics;

public final class RecurringSelectionButtonListener implements View.OnClickListener {

    // 0 sends Save, anything else sends Close
    public final int action;

    public final RecurringSelectionViewImpl viewImpl;

    /**
     * The action is fixed at construction, and any value other than 0 (1 or -1, say) falls to the
     * Close branch.
     */
    public RecurringSelectionButtonListener(RecurringSelectionViewImpl recurringSelectionViewImpl, int action) {
        this.action = action;
        this.viewImpl = recurringSelectionViewImpl;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RecurringSelectionViewImpl recurringSelectionViewImpl = this.viewImpl;
                // Throws if the listener was built with a null view, so no wish is sent in that
                // case.
                Intrinsics.checkNotNullParameter(recurringSelectionViewImpl, "this$0");
                recurringSelectionViewImpl.getFeature().accept(RecurringSelectionFeature.Wish.Save.INSTANCE);
                return;
            default:
                RecurringSelectionViewImpl recurringSelectionViewImpl2 = this.viewImpl;
                Intrinsics.checkNotNullParameter(recurringSelectionViewImpl2, "this$0");
                recurringSelectionViewImpl2.getFeature().accept(RecurringSelectionFeature.Wish.Close.INSTANCE);
                return;
        }
    }
}
