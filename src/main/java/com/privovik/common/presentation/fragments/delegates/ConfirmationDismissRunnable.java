/*
 * When run, turns off dragging on the sheet behavior of the confirmation dialog captured at
 * construction. The dialog must be non-null, because run calls it without checking.
 */
package com.privovik.common.presentation.fragments.delegates;

import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetDialog;

public final class ConfirmationDismissRunnable implements Runnable {
    public final FragmentConfirmationDialogDelegate.ConfirmationBottomSheetDialog dialog;

    public ConfirmationDismissRunnable(FragmentConfirmationDialogDelegate.ConfirmationBottomSheetDialog confirmationBottomSheetDialog) {
        this.dialog = confirmationBottomSheetDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SquireBottomSheetDialog dialog = this.dialog;
        dialog.getBehavior().setDraggable(false);
    }
}
