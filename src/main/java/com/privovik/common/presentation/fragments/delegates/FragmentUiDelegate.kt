/*
 * A helper that adds a view of its own to a fragment's view: when a view of the fragment is
 * created, createView makes the helper's view in the root given by rootProvider and it is added
 * there; when that view is destroyed, clearBinding drops what the helper held of it.
 */
package com.privovik.common.presentation.fragments.delegates

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class FragmentUiDelegate<T>(
    val fragment: Fragment,
    val rootProvider: () -> View,
) {

    /** Added to each view lifecycle of the fragment. */
    val lifecycleObserver: LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            val root = rootProvider() as ViewGroup
            root.addView(createView(root))
        }

        override fun onDestroy(owner: LifecycleOwner) {
            clearBinding()
        }
    }

    /**
     * Registered once the subclass is built: LiveData hands a view that already exists over at once, and createView
     * reads the subclass's fields.
     */
    init {
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            fragment.viewLifecycleOwnerLiveData.observeForever(LifecycleAttachObserver(this, 1))
        }
    }

    abstract fun createView(parent: ViewGroup): View

    abstract fun clearBinding()
}
