/*
 * Asks the customers repository to refresh the customer with a null argument and wraps whatever it
 * returns in Msg.CustomerManuallyRefreshed.
 */
package com.privovik.squire.screens.home.main_flow

import com.privovik.squire.screens.home.main_flow.HomeMainFlow.Deps
import com.privovik.squire.screens.home.main_flow.HomeMainFlow.Effects
import com.privovik.squire.screens.home.main_flow.HomeMainFlow.Msg

private suspend fun Effects.refreshCustomer(
    deps: Deps,
): Msg {
    return deps.customersRepository.refreshCustomer(null).let(Msg::CustomerManuallyRefreshed)
}
