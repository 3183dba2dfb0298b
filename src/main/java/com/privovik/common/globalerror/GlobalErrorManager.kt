/*
 * Contract for showing app-wide errors. The one-argument show passes an action that does nothing.
 */
package com.privovik.common.globalerror

import com.privovik.resources.Text

interface GlobalErrorManager {

    fun show(text: Text) {
        show(text) {}
    }

    fun show(text: Text, action: () -> Unit)
}
