package com.privovik.common.presentation.fragments

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Maps each nested fragment class to the container it is placed in, and the container must have an
 * id.
 */
interface NestedFragmentsHost {
  fun getNestedFragments(): Map<Class<out Fragment>, ViewGroup>
}

/**
 * Создать [NestedFragmentHostDelegate] для хоста.
 *
 * @param ownerLiveData данные о владельце [NestedFragmentHostDelegate]
 * @param fragmentManagerProvider текущий менеджер управления фрагментами
 * @param argumentsProvider получить аргументы для фрагментов из хоста
 */
internal fun NestedFragmentsHost.nestedFragmentsHostDelegate(
    ownerLiveData: LiveData<out LifecycleOwner>,
    fragmentManagerProvider: () -> FragmentManager,
    argumentsProvider: () -> Bundle?
) = NestedFragmentHostDelegate(
    lifecycleOwnerLiveData = ownerLiveData,
    fragmentManagerProvider = fragmentManagerProvider,
    nestedFragmentsProvider = ::getNestedFragments,
    argumentsProvider = argumentsProvider,
)

/**
 * Привязать хост к активности
 *
 * @param hostActivity активность
 * @param argumentsProvider получить аргументы для фрагментов
 */
fun NestedFragmentsHost.nestedFragmentsHostDelegate(hostActivity: AppCompatActivity, argumentsProvider: () -> Bundle?) {
    // Activity host: fragments go to the support fragment manager, and the activity is the owner
    // passed through MutableLiveData.
    nestedFragmentsHostDelegate(
        ownerLiveData = MutableLiveData<LifecycleOwner>(hostActivity),
        fragmentManagerProvider = hostActivity::getSupportFragmentManager,
        argumentsProvider = argumentsProvider
    )
}

/**
 * Привязать хост к фрагменту
 *
 * @param hostFragment фрагмент
 */
fun NestedFragmentsHost.nestedFragmentsHostDelegate(hostFragment: Fragment) {
    // Fragment host: this follows the view lifecycle rather than the fragment's own, uses the
    // child fragment manager, and reads arguments from the host fragment.
    nestedFragmentsHostDelegate(
        ownerLiveData = hostFragment.viewLifecycleOwnerLiveData,
        fragmentManagerProvider = hostFragment::getChildFragmentManager,
        argumentsProvider = hostFragment::getArguments
    )
}

/** Binds this host to the fragment that it is (see nestedFragmentsHostDelegate(hostFragment)). */
fun NestedFragmentsHost.bindToFragment(hostFragment: Fragment) = nestedFragmentsHostDelegate(hostFragment)
