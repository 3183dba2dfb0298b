/*
 * Returns the inflater for the parent's context, so rows use that context's theme and resources.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.about

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda

internal object BookingAboutLocationMapParentInflater : Lambda<LayoutInflater>(1), (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
