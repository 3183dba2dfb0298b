/*
 * Adapts a no-argument action to a drawable-ready callback by ignoring the drawable and running
 * the action.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.about

import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Lambda

internal class LoadPhotoAction2(private val action: () -> Unit) : Lambda<Unit>(1), (Drawable) -> Unit {
    override fun invoke(resource: Drawable) {
        action()
    }
}
