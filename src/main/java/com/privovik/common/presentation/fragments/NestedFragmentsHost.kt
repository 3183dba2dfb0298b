package com.privovik.common.presentation.fragments

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Maps each nested fragment class to the container it is placed in, and the container must have an
 * id.
 */
interface NestedFragmentsHost {
  fun getNestedFragments(): Map<Class<out Fragment>, ViewGroup>
}
