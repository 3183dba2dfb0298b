/*
 * A helper bound to a fragment's view: it follows each view lifecycle of the fragment, and when a
 * view is destroyed it stops what it animates.
 */
package com.privovik.common.presentation.fragments.delegates

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class FragmentDelegate<T>(
    val fragment: Fragment,
    val rootProvider: () -> View,
) {

    /** Added to each view lifecycle of the fragment. */
    val lifecycleObserver: LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            cancelAnimation()
        }
    }

    init {
        fragment.viewLifecycleOwnerLiveData.observeForever(LifecycleAttachObserver(this, 0))
    }

    open fun cancelAnimation() {
    }
}
