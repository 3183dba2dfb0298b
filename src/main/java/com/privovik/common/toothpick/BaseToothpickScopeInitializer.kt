/*
 * Gives scope initializers a fixed empty dependency list that subclasses cannot override.
 */
package com.privovik.common.toothpick

import v4.ScopeInitializer

abstract class BaseToothpickScopeInitializer : ScopeInitializer {
    final override fun dependencies(): List<Any> = emptyList()
}
