/*
 * Adapts Property to a primitive float setter; set unwraps the boxed value and throws on null.
 */
package com.privovik.squireui.animations

import android.util.Property

abstract class FloatProperty<T>(name: String) : Property<T, Float>(Float::class.javaPrimitiveType, name) {

    final override fun set(`object`: T, value: Float?) {
        setFloatValue(value!!, `object`)
    }

    abstract fun setFloatValue(value: Float, `object`: T)
}
