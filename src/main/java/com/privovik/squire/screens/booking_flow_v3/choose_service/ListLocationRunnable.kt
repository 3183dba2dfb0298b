/*
 * Runnable that reads the window position of the fragment's root view and stores it on the
 * fragment as listLocation.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import android.view.View
import com.privovik.common.Point

private class ListLocationRunnable(
    view: View,
    private val fragment: BookingChooseServiceFragment
) : Runnable {

    /**
     * Reused buffer for getLocationInWindow, which writes x into index 0 and y into index 1.
     */
    private val location = IntArray(2)

    override fun run() {
        val view: View = fragment.binding.root
        view.getLocationInWindow(location)
        fragment.listLocation = Point(location[0], location[1])
    }
}
