/*
 * Property delegate that stores a value and calls onChange only when an assignment differs by
 * equals; equal assignments are silently dropped.
 */
package com.privovik.common

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LazySet<T>(
    private var value: T,
    private val onChange: (T) -> Unit
) : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return value
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, newValue: T) {
        if (value == newValue) {
            return
        }

        value = newValue
        onChange(newValue)
    }
}
