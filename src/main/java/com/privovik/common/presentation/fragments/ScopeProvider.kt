package com.privovik.common.presentation.fragments

/**
 * Поставщик имени DI скоупа
 */
interface ScopeProvider {
    /**
     * Name of the DI scope this provider belongs to.
     */
    fun getScopeName(): String
}
