/*
 * Shorthands for the lifecycle-bound and change-notifying delegates (LifecycleVar, LazySet). A
 * value bound in a fragment follows the fragment's view lifecycle, anywhere else the owner's own
 * lifecycle: it is made on first read (or at onCreate when not lazy) and cleared, with onClear
 * run on it, when that lifecycle is destroyed.
 */
package com.privovik.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.properties.ReadWriteProperty

private fun LifecycleOwner.boundOwnerLiveData(): LiveData<LifecycleOwner?> =
    if (this is Fragment) viewLifecycleOwnerLiveData else MutableLiveData<LifecycleOwner?>(this)

/** A value bound to owner's lifecycle (its view lifecycle for a fragment), released through onClear. */
fun <T : Any> LifecycleOwner.lifecycleVar(owner: LifecycleOwner, onClear: (T) -> Unit): ReadWriteProperty<Any, T?> =
    LifecycleVar<T?>(owner.boundOwnerLiveData(), true, { null }, { if (it != null) onClear(it) })

@Suppress("UNCHECKED_CAST")
fun <T> LifecycleOwner.lifecycleVar(
    isLazy: Boolean = true,
    onClear: (T & Any) -> Unit = {},
    initializer: () -> T = { null as T },
): ReadWriteProperty<Any, T> =
    LifecycleVar<T>(boundOwnerLiveData(), isLazy, initializer, { if (it != null) onClear(it) }) as ReadWriteProperty<Any, T>

fun <T> LifecycleOwner.lifecycleVarWithCleanup(isLazy: Boolean, cleanup: (T) -> Unit, init: () -> T): LifecycleVar<T> =
    LifecycleVar(MutableLiveData<LifecycleOwner?>(this), isLazy, init, cleanup)

fun <T> Fragment.fragmentLifecycleVarWithCleanup(isLazy: Boolean, cleanup: (T) -> Unit, init: () -> T): LifecycleVar<T> =
    LifecycleVar(viewLifecycleOwnerLiveData, isLazy, init, cleanup)

fun <T> lazySet(initialValue: T, onChange: (T) -> Unit): LazySet<T> = LazySet(initialValue, onChange)
