/*
 * Insets callback that records the bottom system bar inset on the fragment as systemBottomInset,
 * which hideServiceInfo adds to the list's bottom padding. It returns the insets unchanged.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat

private class SystemBottomInsetListener(private val fragment: BookingChooseServiceFragment) : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {
    override fun invoke(v: View, insets: WindowInsetsCompat, rect: Rect): WindowInsetsCompat {
        fragment.systemBottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        return insets
    }
}
