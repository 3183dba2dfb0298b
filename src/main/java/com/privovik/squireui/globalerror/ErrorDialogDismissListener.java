/*
 * Forwards a dialog's dismissal to the onDismiss callback of the ErrorDialogData.Show it was built
 * with; the DialogInterface argument is ignored.
 */
package com.privovik.squireui.globalerror;

import android.content.DialogInterface;

public final class ErrorDialogDismissListener implements DialogInterface.OnDismissListener {

    public final ErrorDialogData.Show errorDialogData;

    public ErrorDialogDismissListener(ErrorDialogData.Show errorDialogData) {
        this.errorDialogData = errorDialogData;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ErrorDialogData.Show errorDialogData = this.errorDialogData;
        errorDialogData.onDismiss.invoke();
    }
}
