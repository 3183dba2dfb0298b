/*
 * Window-insets callback that stores the system bars' bottom inset in topRef, asks the fragment to
 * recompute its translation, and passes the insets on.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref

internal class AboutLocationInsetsListener(
    private val fragment: BookingMapFragment,
    private val topRef: Ref.ObjectRef<Int?>,
    private val bottomRef: Ref.ObjectRef<Int?>
) : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {
    override fun invoke(view: View, insets: WindowInsetsCompat, rect: Rect): WindowInsetsCompat {
        topRef.element = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        fragment.updateTranslation(topRef, bottomRef)
        // Returns the insets unconsumed, so other listeners still receive them.
        return insets
    }
}
