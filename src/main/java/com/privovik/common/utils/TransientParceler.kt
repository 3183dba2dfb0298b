/*
 * Parcels a value that must not go into a Parcel (large lists kept in a screen's state): the value
 * stays in memory and only its key is written. Read back once in the same process it gives the value;
 * after the process was restarted it gives default.
 */
package com.privovik.common.utils

import android.os.Parcel
import kotlinx.parcelize.Parceler
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

open class TransientParceler<T>(private val default: T) : Parceler<T> {

    override fun T.write(parcel: Parcel, flags: Int) {
        val key = values.entries.firstOrNull { it.value.value === this }?.key ?: nextKey.incrementAndGet()
        values[key] = Holder(this)
        parcel.writeLong(key)
    }

    override fun create(parcel: Parcel): T {
        val key = parcel.readLong()
        @Suppress("UNCHECKED_CAST")
        val holder = values.remove(key) as Holder<T>?
        return if (holder != null) holder.value else default
    }

    private class Holder<T>(val value: T)

    private companion object {
        val nextKey = AtomicLong()
        val values = ConcurrentHashMap<Long, Holder<*>>()
    }
}
