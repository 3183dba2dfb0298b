package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.location_info.BookingMapLocationInfoFragment
import kotlin.jvm.internal.Ref

/**
 * Registers a callback on every created location info fragment that stores the reported inset value
 * and updates the number of pixels the about location snapshot view should be translated with.
 */
class AboutLocationFragmentLifecycleCallbacks(
    private val fragment: BookingMapFragment,
    private val topRef: Ref.ObjectRef<Int?>,
    private val bottomRef: Ref.ObjectRef<Int?>
) : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * Only BookingMapLocationInfoFragment views get the listener; other fragments are ignored.
     */
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState)
        if (f is BookingMapLocationInfoFragment) {
            // Each reported inset is truncated to an Int, stored in topRef, and triggers a
            // translation update.
            f.setOnInsetChangedListener {
                topRef.element = it.toInt()
                // The refs are passed in the order bottomRef, topRef here, the reverse of the
                // insets listener.
                fragment.updateTranslation(bottomRef, topRef)
            }
        }
    }
}
