/*
 * Hands back the dependencies' alert shower inputs unchanged, with nothing wrapped or filtered.
 */
package com.privovik.squire.screens.home.main_flow

private fun DeepLinkAuthErrorInputs(
    deps: HomeMainFlow.Deps,
) = deps.alertShowerInputs
