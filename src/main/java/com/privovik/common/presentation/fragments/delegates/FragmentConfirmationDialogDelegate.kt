/*
 * Asks the user to confirm in a bottom sheet dialog: show() puts the content in the dialog, makes
 * the confirm and cancel views run confirmAction / cancelAction and dismiss the sheet, and fixes
 * the sheet in place (no dragging) once it is shown.
 */
package com.privovik.common.presentation.fragments.delegates

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetDialog

class FragmentConfirmationDialogDelegate(
    private val fragment: Fragment,
    @JvmField val confirmAction: () -> Unit,
    @JvmField val cancelAction: () -> Unit,
) {

    class ConfirmationBottomSheetDialog(context: Context, backButtonCallback: () -> Unit) :
        SquireBottomSheetDialog(context, backButtonCallback)

    @JvmField
    var dialog: SquireBottomSheetDialog? = null

    fun show(content: View, confirmView: View, cancelView: View) {
        val dialog = ConfirmationBottomSheetDialog(fragment.requireContext()) {
            ConfirmationClickListener(this, 1).onClick(cancelView)
        }
        this.dialog = dialog
        confirmView.setOnClickListener(ConfirmationClickListener(this, 0))
        cancelView.setOnClickListener(ConfirmationClickListener(this, 1))
        dialog.setContentView(content)
        dialog.show()
        content.post(ConfirmationDismissRunnable(dialog))
    }
}
