/*
 * For each non-null owner the LiveData emits, waits until that owner is at least created, then
 * gets every listed class from the ViewModelProvider and calls activate on it. Both providers are
 * read inside the coroutine, not at construction. The forever observer holds the delegate and
 * keeps it alive.
 */
package com.privovik.common.presentation.fragments

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.privovik.common.presentation.viewmodel.EffektViewModel
import androidx.lifecycle.lifecycleScope

internal class HeadlessFeaturesHostDelegate(
  lifecycleOwnerLiveData: LiveData<LifecycleOwner>,
  val viewModelProvider: () -> ViewModelProvider,
  val headlessFeaturesProvider: () -> List<Class<out EffektViewModel<*, *, *>>>
) {

  init {
    lifecycleOwnerLiveData.observeForever { owner ->
      if (owner != null) {
        owner.lifecycleScope.launchWhenCreated {
          val features = headlessFeaturesProvider()
          val viewModelProvider = viewModelProvider()
          if (features.isNotEmpty()) {
            for (cls in features) {
              viewModelProvider.get(cls).activate()
            }
          }
        }
      }
    }
  }
}
