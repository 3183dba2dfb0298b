/*
 * Wraps a modal bottom sheet state and a coroutine scope as a no-argument callback whose mode
 * picks a sheet action. Modes 1 to 3 go through expandSheet and return true, while all other modes
 * go through runAction and return Unit. Every sheet change is launched in the scope, so the call
 * returns before the sheet moves.
 */
package app.ui.glue

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sheet.SheetDismissAction
import sheet.SheetHideAction
import sheetlayout.SheetCloseAction

class SheetStateCallback(
    val sheetHost: ModalBottomSheetState,
    val scope: CoroutineScope,
    val mode: Int,
) : () -> Any {

    /**
     * Takes the same values with scope and sheet swapped, and forwards them to the primary
     * constructor.
     */
    constructor(scope: CoroutineScope, sheetHost: ModalBottomSheetState, mode: Int) :
        this(sheetHost, scope, mode)

    override fun invoke(): Any = when (mode) {
        0 -> runAction()
        1 -> expandSheet()
        2 -> expandSheet()
        3 -> expandSheet()
        4 -> runAction()
        5 -> runAction()
        else -> runAction()
    }

    private fun runAction() {
        when (mode) {
            0 -> {
                // Modes 0 and 1 run the same guarded hide; they differ only in what invoke
                // returns.
                if (sheetHost.b.b(ModalBottomSheetValue.Hidden)) {
                    scope.launch { sheetHost.hide() }
                }
            }
            // Modes 4 and 5 and every unlisted mode launch a prepared action block without any
            // guard check.
            4 -> scope.launch(block = SheetHideAction(sheetHost, null))
            5 -> scope.launch(block = SheetDismissAction(sheetHost, null))
            else -> scope.launch(block = SheetCloseAction(sheetHost, null))
        }
    }

    // Moves the sheet only when its state accepts the target value; always reports true.
    private fun expandSheet(): Boolean {
        when (mode) {
            1 -> {
                if (sheetHost.b.b(ModalBottomSheetValue.Hidden)) {
                    scope.launch { sheetHost.hide() }
                }
            }
            2 -> {
                if (sheetHost.b.b(ModalBottomSheetValue.Expanded)) {
                    scope.launch { sheetHost.expand() }
                }
            }
            else -> {
                if (sheetHost.b.b(ModalBottomSheetValue.HalfExpanded)) {
                    scope.launch { sheetHost.halfExpand() }
                }
            }
        }
        return true
    }
}
