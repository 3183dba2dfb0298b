/*
 * Helpers that build LifecycleVar delegates tied either to a LifecycleOwner itself or to a
 * Fragment's view lifecycle, so values are cleared when that lifecycle is destroyed.
 */
package com.privovik.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

fun LifecycleOwner.boundVal(
    isLazy: Boolean = true,
    onClear: (Any?) -> Unit = {},
    initializer: () -> Any?,
) = LifecycleVar(
    MutableLiveData<LifecycleOwner?>(this),
    isLazy,
    { initializer() },
    onClear
)


/**
 * View-bound variants follow viewLifecycleOwnerLiveData, so after one view is destroyed the value
 * is created again for the next view.
 */
fun Fragment.viewBoundVal(
    isLazy: Boolean,
    onClear: (Any?) -> Unit,
    initializer: () -> Any?,
) = LifecycleVar(
    viewLifecycleOwnerLiveData,
    isLazy,
    { initializer() },
    onClear
)

fun Fragment.viewBoundVal(
    initializer: () -> Any?,
) = viewBoundVal(
    true,
    {},
    initializer
)

fun Fragment.viewBoundVar(
    isLazy: Boolean = true,
    onClear: (Any?) -> Unit = {},
    initializer: () -> Any? = { null },
) = LifecycleVar(
    viewLifecycleOwnerLiveData,
    isLazy,
    initializer,
    onClear
)
