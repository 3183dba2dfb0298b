/*
 * Shows the global error dialog over an activity as the error dialog state asks: Show replaces any
 * dialog on screen with one holding the message, Hide dismisses it.
 */
package com.privovik.squireui.globalerror

import android.content.Context
import androidx.appcompat.app.AlertDialog

class SquireGlobalErrorDelegate(private val context: Context) {

    private var dialog: AlertDialog? = null

    fun handleErrorDialogData(data: ErrorDialogData) {
        dialog?.dismiss()
        dialog = null
        if (data is ErrorDialogData.Show) {
            dialog = AlertDialog.Builder(context)
                .setMessage(data.message.render(context))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(ErrorDialogDismissListener(data))
                .show()
        }
    }
}
