/*
 * Gives scope initializers a fixed empty dependency list that subclasses cannot override.
 */
package com.privovik.common.toothpick

import androidx.startup.Initializer

abstract class BaseToothpickScopeInitializer : ScopeInitializer {
    final override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
