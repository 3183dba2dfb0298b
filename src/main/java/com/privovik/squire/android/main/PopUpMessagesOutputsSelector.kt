package com.privovik.squire.android.main

import com.privovik.pop_up_messages.PopUpMessagesHeadless

/**
 * Picks the pop-up message outputs from Main.Deps, so that the shared pop-up subscription in
 * Main.init knows which stream to listen to.
 */
object PopUpMessagesOutputsSelector : (Main.Deps) -> PopUpMessagesHeadless.Outputs {
    override fun invoke(
        deps: Main.Deps
    ): PopUpMessagesHeadless.Outputs = deps.popUpMessagesHeadlessOutputs
}
