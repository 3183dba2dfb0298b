/*
 * Creates a screen's view models through its Toothpick scope: each view model gets a sub-scope of
 * its own in which its SavedStateHandle is bound, then its factory takes the handle and its Deps
 * from there. The sub-scopes close with the screen's scope.
 */
package com.privovik.common.presentation.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class ViewModelFactory(
    private val scope: Scope,
    owner: SavedStateRegistryOwner
) : AbstractSavedStateViewModelFactory(owner, null) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val viewModelScope = scope.openSubScope(handle)
        viewModelScope.installModules(module { bind<SavedStateHandle>().toInstance(handle) })
        return viewModelScope.getInstance(modelClass)
    }
}
