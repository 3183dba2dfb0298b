/*
 * `override val viewModel: X by viewModel()` in an EffektFragment: the view model is taken from
 * the fragment's ViewModelProvider through its scope, on first use (after onViewCreated opened the
 * scope).
 */
package com.privovik.common.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.privovik.common.presentation.fragments.EffektFragment

inline fun <reified VM : ViewModel> EffektFragment<*, *, *>.viewModel(): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ViewModelFactory(scope, this))[VM::class.java]
    }
