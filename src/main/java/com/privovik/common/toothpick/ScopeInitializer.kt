/*
 * An androidx.startup initializer that opens the app's Toothpick scope at start-up: create hands
 * the context to createScope, and the scope it returns is the initializer's result.
 */
package com.privovik.common.toothpick

import android.content.Context
import androidx.startup.Initializer
import toothpick.Scope

interface ScopeInitializer : Initializer<Scope> {
    fun createScope(context: Context): Scope

    override fun create(context: Context): Scope = createScope(context)
}
