/*
 * The top notification's posted actions: case 0 hides the widget (the delayed auto-hide), case 1
 * ends the hide animation by taking it out of the layout.
 */
package com.privovik.squireui.widgets

import android.view.View

class TopNotificationRunnable(
    private val widget: TopNotificationWidget,
    private val caseIndex: Int,
) : Runnable {

    override fun run() {
        when (caseIndex) {
            0 -> widget.hide()
            else -> widget.visibility = View.GONE
        }
    }
}
