/*
 * Supplies the same dependency router from RootFlow, callable like a function.
 */
package com.privovik.squire.screens.root

import com.privovik.squire.screens.root.RootFlow.Deps

internal object HandleAppointmentLookupOutputRouter {
    operator fun invoke(deps: Deps) = deps.router
}
