/*
 * Fallback minimized-snapshot provider that always returns null.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import android.graphics.Bitmap

internal object MinimizedSnapshotDefault : () -> Bitmap? {
    override fun invoke(): Bitmap? {
        return null
    }
}
