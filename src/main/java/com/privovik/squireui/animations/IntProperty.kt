/*
 * Adapts Property to a primitive int setter; set unwraps the boxed value and throws on null.
 */
package com.privovik.squireui.animations

import android.util.Property

abstract class IntProperty<T>(name: String) : Property<T, Int>(Int::class.javaPrimitiveType, name) {

    final override fun set(`object`: T, value: Int?) {
        setIntValue(value!!, `object`)
    }

    abstract fun setIntValue(value: Int, `object`: T)
}
