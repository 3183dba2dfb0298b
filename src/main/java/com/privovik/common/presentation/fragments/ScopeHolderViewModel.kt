/*
 * Keeps one Toothpick child scope alive across configuration changes by holding it in a ViewModel.
 * openScopeFor reuses the held scope when its name, its parent's name and its open state all
 * match. Otherwise it closes the held scope, opens a new child of the parent with modules from the
 * provider, and keeps that. onCleared closes whatever scope is held.
 */
package com.privovik.common.presentation.fragments

import androidx.lifecycle.ViewModel
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module
import toothpick.ktp.KTP

class ScopeHolderViewModel : ViewModel() {

    private var scope: Scope? = null

    // True while a scope is open for the screen.
    val hasScope: Boolean get() = scope != null

    override fun onCleared() {
        scope?.let {
            Toothpick.closeScope(it.name)
        }
        scope = null
    }

    fun openScopeFor(
        parentScopeId: Any,
        scopeId: String,
        modulesProvider: () -> Array<Module>
    ): Scope {
        // Отсечка для повторного использования
        scope?.let { currentScope ->
            if (currentScope.name == scopeId &&
                currentScope.parentScope.name == parentScopeId &&
                Toothpick.isScopeOpen(scopeId)
            ) {
                return currentScope
            }
        }

        // Закрытие предыдущего scope
        scope?.let { currentScope ->
            Toothpick.closeScope(currentScope.name)
        }
        scope = null

        // Создание scope
        val newScope = KTP.openScope(parentScopeId)
            .openSubScope(scopeId)
        // modulesProvider is called only when a new scope is created, so a reused scope never has
        // its modules built or installed again.
        newScope.installModules(*modulesProvider())
        scope = newScope

        return newScope
    }
}
