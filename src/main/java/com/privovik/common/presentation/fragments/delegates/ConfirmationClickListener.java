/*
 * Handles the confirm and cancel clicks of a confirmation bottom sheet. Mode 0 runs the delegate's
 * confirmAction and any other mode runs its cancelAction, and both branches then dismiss the sheet
 * through its behavior.
 */
package com.privovik.common.presentation.fragments.delegates;

import android.view.View;

import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetDialog;

public final class ConfirmationClickListener implements View.OnClickListener {
    public final FragmentConfirmationDialogDelegate delegate;
    public final int mode;

    public ConfirmationClickListener(FragmentConfirmationDialogDelegate fragmentConfirmationDialogDelegate, int i) {
        this.mode = i;
        this.delegate = fragmentConfirmationDialogDelegate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        FragmentConfirmationDialogDelegate delegate = this.delegate;
        switch (i) {
            case 0:
                // The action runs before the dismissal, so it has already run even when no dialog
                // is set.
                delegate.confirmAction.invoke();
                // The dialog is read at click time, not at construction, so a dialog assigned
                // after this listener was created is still dismissed; when it is null, the click
                // only runs the action.
                SquireBottomSheetDialog squireBottomSheetDialog = delegate.dialog;
                if (squireBottomSheetDialog != null) {
                    squireBottomSheetDialog.getBehavior().dismiss();
                    return;
                }
                return;
            default:
                delegate.cancelAction.invoke();
                SquireBottomSheetDialog squireBottomSheetDialog2 = delegate.dialog;
                if (squireBottomSheetDialog2 != null) {
                    squireBottomSheetDialog2.getBehavior().dismiss();
                    return;
                }
                return;
        }
    }
}
