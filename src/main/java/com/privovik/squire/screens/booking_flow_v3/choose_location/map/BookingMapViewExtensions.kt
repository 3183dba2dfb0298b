package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.privovik.common.event.Event
import com.privovik.common.insets.doOnApplyWindowInsets

/**
 * The marker click listener of the expanded map (cluster zoom-in, shop focus).
 */
internal typealias ShopMarkerClickListener = BookingMapCallbacks

/**
 * The event's content the first time it is read, null afterwards.
 */
internal fun <T> Event<T>.unpack(): T? = getContentIfNotHandled()

/**
 * Calls block with the system bars' insets each time the view's window insets change.
 */
internal fun View.fitOnInsets(block: (Insets) -> Unit) {
    doOnApplyWindowInsets { _, insets, _ ->
        block(insets.getInsets(WindowInsetsCompat.Type.systemBars()))
        insets
    }
}

/**
 * Clears the four margins of a view laid out with margins.
 */
internal fun View.resetMargins() {
    updateLayoutParams<ViewGroup.MarginLayoutParams> {
        marginStart = 0
        marginEnd = 0
        topMargin = 0
        bottomMargin = 0
    }
}
