package com.privovik.debugpanel

import at.favre.lib.hood.Hood
import at.favre.lib.hood.interfaces.Page
import at.favre.lib.hood.interfaces.actions.SingleSelectListConfigAction
import at.favre.lib.hood.page.entries.ConfigSpinnerEntry
import at.favre.lib.hood.page.entries.HeaderEntry
import com.privovik.common.data.environment.EnvironmentProvider

/**
 * Adds the backend environment chooser: a header and a spinner over the environments the provider
 * knows; onChanged runs after another one was chosen.
 */
fun Page.addBackendEnvironmentSection(environmentProvider: EnvironmentProvider, onChanged: () -> Unit) {
    Hood.get()
    addItem(HeaderEntry("Backend environment"))
    Hood.get()
    addItem(
        ConfigSpinnerEntry(
            SingleSelectListConfigAction("Environment", BackendEnvironmentSource(environmentProvider, onChanged))
        )
    )
}
