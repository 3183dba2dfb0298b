/*
 * Wraps a value so it can be consumed once: getContentIfNotHandled returns the content on the
 * first call and null afterwards, because it flips the handled flag before returning. The class is
 * Parcelable. A parcel starts with a marker byte. When the content is Parcelable, the content and
 * the handled flag follow. Otherwise only a zero marker is written. CREATOR must read these in
 * exactly the same order.
 */
package com.privovik.common.event

import android.os.Parcel
import android.os.Parcelable

data class Event<out T>(
        val content: T
) : Parcelable {
    /**
     * Set to true only by getContentIfNotHandled or by CREATOR while restoring, so a consumed
     * Event stays consumed across parcelling.
     */
    var handled = false
        private set

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }

    /**
     * Layout is marker 1, content, handled byte; or a lone marker 0 when the content cannot be
     * parcelled, which drops the content entirely.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (content is Parcelable) {
            parcel.writeByte(1)
            parcel.writeParcelable(content, flags)
            parcel.writeByte(if (handled) 1 else 0)
        } else {
            parcel.writeByte(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Parcelable unparcelling
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<Event<Parcelable>> {
        override fun createFromParcel(parcel: Parcel): Event<Parcelable> {
            // Reads the marker first; the content and handled byte are read only after a 1,
            // mirroring writeToParcel.
            val hasContent = parcel.readByte() != 0.toByte()
            return if (hasContent) {
                val content: Parcelable = parcel.readParcelable<Parcelable>(Event::class.java.classLoader)!!
                Event(content).apply {
                    handled = parcel.readByte() != 0.toByte()
                }
            } else {
                // should only be called when content is Unit
                @Suppress("UNCHECKED_CAST") // handled is true to prevent future uses
                Event(Unit).apply {
                    handled = true
                } as Event<Parcelable>
            }
        }

        override fun newArray(size: Int): Array<Event<Parcelable>?> {
            return arrayOfNulls(size)
        }
    }
}
