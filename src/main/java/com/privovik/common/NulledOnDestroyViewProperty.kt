/*
 * A fragment property that holds something of the fragment's view (a view, a binding) and is set
 * back to null when that view is destroyed, so it never keeps a destroyed view alive.
 */
package com.privovik.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NulledOnDestroyViewProperty<T> : ReadWriteProperty<Fragment, T?> {
    private var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        this.value = value
        if (value != null) {
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    owner.lifecycle.removeObserver(this)
                    this@NulledOnDestroyViewProperty.value = null
                }
            })
        }
    }
}
