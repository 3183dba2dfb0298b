/*
 * Opens a support email through the email creator, tagged with the current customer's id, or "0"
 * when currentCustomer returns null.
 */
package com.privovik.squire.screens.home.main_flow

import com.privovik.squire.screens.home.main_flow.HomeMainFlow.Deps
import com.privovik.squire.screens.home.main_flow.HomeMainFlow.Effects
import com.privovik.squire.utils.sendSupportEmail

internal fun Effects.openSupport(deps: Deps) {
    sendSupportEmail(
        emailCreator = deps.emailCreator,
        userId = deps.customerV3Repository.currentCustomer()?.id ?: "0"
    )
}
