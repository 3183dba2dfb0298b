@file:JvmName("FragmentBottomButtonDelegateKt")

package com.privovik.common.presentation.fragments.delegates

import androidx.fragment.app.Fragment

import com.privovik.resources.Text

/**
 * Creates a bottom button delegate attached to the fragment's view
 */
fun Fragment.bottomButtonDelegate(title: Text, action: () -> Unit) =
	FragmentBottomButtonDelegate(this::requireView, this, title, action)
