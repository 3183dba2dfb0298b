/*
 * Builds a HeadlessFeaturesHostDelegate for either an activity or a fragment host. The delegate is
 * not returned and lives on through its observer.
 */
package com.privovik.common.presentation.fragments

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.privovik.common.presentation.viewmodel.ViewModelFactory
import toothpick.Scope

fun HeadlessFeaturesHost.headlessFeaturesHostDelegate(
  hostActivity: AppCompatActivity,
  scopeProvider: () -> Scope
) {
  // The activity is the only owner ever emitted, so features are activated once and their
  // ViewModels are kept in the activity's store.
  HeadlessFeaturesHostDelegate(
    lifecycleOwnerLiveData = MutableLiveData<LifecycleOwner>(hostActivity),
    viewModelProvider = {
      ViewModelProvider(
        hostActivity,
        ViewModelFactory(scopeProvider(), hostActivity)
      )
    },
    headlessFeaturesProvider = { getHeadlessFeatures() }
  )
}

fun HeadlessFeaturesHost.headlessFeaturesHostDelegate(
  hostFragment: Fragment,
  scopeProvider: () -> Scope
) {
  // This runs again for each new view lifecycle owner, while the ViewModels stay in the fragment's
  // own store, so a recreated view reactivates the same instances.
  HeadlessFeaturesHostDelegate(
    lifecycleOwnerLiveData = hostFragment.viewLifecycleOwnerLiveData,
    viewModelProvider = {
      ViewModelProvider(
        hostFragment,
        ViewModelFactory(scopeProvider(), hostFragment)
      )
    },
    headlessFeaturesProvider = { getHeadlessFeatures() }
  )
}
