/*
 * Acts as a javax.inject Provider that picks an object by index: 0 gives the fragment's permission
 * requester, 1 its activity starter, and any other index the host activity cast to MainActivity,
 * each cast unchecked to T.
 */
package com.privovik.squire.screens.ribs

import com.privovik.squire.android.main.MainActivity
import javax.inject.Provider

class RibDependencyProvider<T>(
    private val fragment: RibsHolderFragment,
    val index: Int
): Provider<T> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        return when(index) {
            0 -> fragment.permissionRequesterLazy.value as T
            1 -> fragment.activityStarterLazy.value as T
            else -> {
                fragment.requireActivity() as MainActivity as T
            }
        }
    }
}
