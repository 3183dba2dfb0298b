/*
 * Property delegate whose value lives only as long as the current lifecycle owner. It follows
 * owners emitted by a LiveData and creates the value lazily on first read, or eagerly in onCreate
 * when isLazy is false. The old value goes to onClear whenever it is replaced or the owner is
 * destroyed. After onDestroy the flags reset, so the next owner starts fresh.
 */
package com.privovik.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LifecycleVar<T>(
    lifecycleOwnerLiveData: LiveData<LifecycleOwner?>,
    private val isLazy: Boolean,
    private val initializer: () -> T,
    private val onClear: (T) -> Unit
) : ReadWriteProperty<Any, T?>, DefaultLifecycleObserver {
    init {
        // A null emission (a fragment's view destroyed) clears the owner, so until the next one
        // arrives writes are kept, as before the first one.
        lifecycleOwnerLiveData.observeForever {
            lifecycleOwner = it
            val owner = it ?: return@observeForever
            owner.lifecycle.addObserver(this)
        }
    }

    private var lifecycleOwner: LifecycleOwner? = null
    private var initialized = false
    private var value: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        val lifecycle = lifecycleOwner?.lifecycle
        // Before any owner arrives, or once the owner is destroyed, reads skip the initializer and
        // return the stored value, which is null after onDestroy.
        if (lifecycle != null && lifecycle.currentState != Lifecycle.State.DESTROYED) {
            if (!initialized) {
                initialized = true
                val newValue = initializer()
                if (value != null) onClear(value!!)
                value = newValue
            }
        }
        return value
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, newValue: T?) {
        // Writes are dropped while the owner is destroyed; a write made before any owner exists
        // still stores the value and marks it initialized.
        if (lifecycleOwner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        initialized = true

        if (value != null) onClear(value!!)
        value = newValue
    }

    override fun onCreate(owner: LifecycleOwner) {
        if (!initialized && !isLazy) {
            initialized = true
            val newValue = initializer()
            if (value != null) onClear(value!!)
            value = newValue
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        if (value != null) onClear(value!!)
        value = null
        initialized = false
    }
}
