/*
 * Adapts a Parcelable callback to accept Any?, casting each value before forwarding it.
 */
package com.privovik.common.event

import android.os.Parcelable

private class WrappedObserver(private val onEvent: (Parcelable) -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as Parcelable
        onEvent(p1)
    }
}
