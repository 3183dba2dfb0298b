/*
 * Walks up the parents to the view sitting directly in a FragmentContainerView, and returns null
 * when no ancestor is one.
 */
package com.privovik.common.presentation.fragments

import android.view.View
import androidx.fragment.app.FragmentContainerView

internal fun findFragmentContainer(view: View): View? =
  if (view.parent is FragmentContainerView) view
  else if (view.parent is View) findFragmentContainer(view.parent as View)
  else null
