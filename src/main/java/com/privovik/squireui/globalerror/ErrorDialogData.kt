/*
 * What the global error dialog shows: nothing (Hide) or a message (Show), whose onDismiss runs when
 * the dialog goes away.
 */
package com.privovik.squireui.globalerror

import com.privovik.resources.Text

sealed class ErrorDialogData {

    object Hide : ErrorDialogData()

    data class Show(
        val message: Text,
        @JvmField val onDismiss: () -> Unit = {},
    ) : ErrorDialogData()
}
