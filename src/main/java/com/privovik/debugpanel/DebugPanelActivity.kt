/*
 * Debug panel screen: it injects its fields from the application's Toothpick scope, returns a
 * fixed panel config from t(), and hands page building to the injected DebugPanelPagesProvider.
 */
package com.privovik.debugpanel

import android.os.Bundle
import javax.inject.Inject
import t5.b_2
import toothpick.ktp.KTP
import u5.a_2
import u5.d_2

/**
 * Activity for developer use and to show a settings panel.
 */
class DebugPanelActivity : b_2() {
    @Inject lateinit var pagesProvider: DebugPanelPagesProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that pagesProvider is already set if the base
        // class builds pages while it is being created.
        KTP.openScope(application).inject(this)
        super.onCreate(savedInstanceState)
        A.pages.c()
    }

    /**
     * Returns the config of the debug panel.
     */
    override fun t(): a_2 = a_2(true, true, false, false, 10000L, "DebugPanelActivity", true)

    /**
     * Adds the pages built by [pagesProvider] to the debug panel.
     */
    override fun u(pages: d_2) = pagesProvider.buildPages(pages, this)
}
