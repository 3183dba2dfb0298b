/*
 * Supplies the router from RootFlow dependencies when called like a function.
 */
package com.privovik.squire.screens.root

import com.privovik.squire.screens.root.RootFlow.Deps

internal object BookAtShopRouter {
    operator fun invoke(deps: Deps) = deps.router
}
