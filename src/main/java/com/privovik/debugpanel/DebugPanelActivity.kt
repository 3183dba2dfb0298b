/*
 * Debug panel screen: it injects its fields from the application's Toothpick scope, returns a
 * fixed panel config from getConfig(), and hands page building to the injected DebugPanelPagesProvider.
 */
package com.privovik.debugpanel

import android.os.Bundle
import javax.inject.Inject
import at.favre.lib.hood.extended.PopHoodActivity
import toothpick.ktp.KTP
import at.favre.lib.hood.interfaces.Config
import at.favre.lib.hood.interfaces.Pages

/**
 * Activity for developer use and to show a settings panel.
 */
class DebugPanelActivity : PopHoodActivity() {
    @Inject lateinit var pagesProvider: DebugPanelPagesProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that pagesProvider is already set if the base
        // class builds pages while it is being created.
        KTP.openScope(application).inject(this)
        super.onCreate(savedInstanceState)
        debugView.pages.logPages()
    }

    /**
     * Returns the config of the debug panel.
     */
    override fun getConfig(): Config = Config(true, true, false, false, 10000L, "DebugPanelActivity", true)

    /**
     * Adds the pages built by [pagesProvider] to the debug panel.
     */
    override fun getPageData(pages: Pages) = pagesProvider.buildPages(pages, this)
}
