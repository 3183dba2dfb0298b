/*
 * Fallback provider for the minimized-mode parent view that always returns null.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import android.view.ViewGroup

internal object MinimizedModeParentViewDefault : () -> ViewGroup? {
    override fun invoke(): ViewGroup? {
        return null
    }
}
