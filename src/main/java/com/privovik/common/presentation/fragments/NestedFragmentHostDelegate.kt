/*
 * For each non-null owner emitted, waits until it is at least created, then fills every container
 * in the host's map within one committed transaction. The map, manager and arguments are read only
 * inside the coroutine, and an empty map commits nothing.
 */
package com.privovik.common.presentation.fragments

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope

internal class NestedFragmentHostDelegate(
  lifecycleOwnerLiveData: LiveData<out LifecycleOwner>,
  val fragmentManagerProvider: () -> FragmentManager,
  val nestedFragmentsProvider: () -> Map<Class<out Fragment>, ViewGroup>,
  val argumentsProvider: () -> Bundle?
) {

  init {
    lifecycleOwnerLiveData.observeForever { owner ->
      if (owner != null) {
        owner.lifecycleScope.launchWhenCreated {
          val nestedFragments = nestedFragmentsProvider()
          if (nestedFragments.isNotEmpty()) {
            val fragmentManager = fragmentManagerProvider()
            fragmentManager
              .beginTransaction()
              .apply {
                // A fragment already in the container is reattached, otherwise a new one is created there
                for ((fragmentClass, container) in nestedFragments) {
                  // Lookup is by container id, so a fragment still in the manager after its view
                  // is rebuilt is reattached rather than added twice. Arguments are fetched anew
                  // for each added fragment.
                  val fragment = fragmentManager.findFragmentById(container.id)
                  if (fragment == null) add(container.id, fragmentClass, argumentsProvider())
                  else attach(fragment)
                }
                commit()
              }
          }
        }
      }
    }
  }
}
