/*
 * A fragment's view binding, made on first read from the fragment's view and dropped when the
 * view is destroyed (through BindingClearRunnable, posted so that onDestroyView code can still
 * read it), so a binding never outlives its view.
 */
package com.privovik.common.utils

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingProperty<T : ViewBinding>(private val bind: (View) -> T) : ReadOnlyProperty<Fragment, T> {

    @JvmField
    var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val newBinding = bind(thisRef.requireView())
        thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                HANDLER.post(BindingClearRunnable(this@ViewBindingProperty, 0))
            }
        })
        binding = newBinding
        return newBinding
    }

    companion object {
        @JvmField
        val HANDLER = Handler(Looper.getMainLooper())
    }
}

fun <T : ViewBinding> viewBindingFragment(bind: (View) -> T): ViewBindingProperty<T> = ViewBindingProperty(bind)
