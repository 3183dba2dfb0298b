/*
 * Adapts a no-argument action to a load-failure callback; the GlideException, which may be null,
 * is ignored.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.about

import com.bumptech.glide.load.engine.GlideException
import kotlin.jvm.internal.Lambda

internal class LoadPhotoAction3(private val action: () -> Unit) : Lambda<Unit>(1), (GlideException?) -> Unit {
    override fun invoke(error: GlideException?) {
        action()
    }
}
