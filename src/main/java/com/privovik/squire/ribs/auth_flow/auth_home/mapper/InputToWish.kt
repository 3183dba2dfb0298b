/*
 * Turns each input the auth home screen gets from its parent into the feature wish it triggers,
 * passing the processing value across unchanged.
 */
package com.privovik.squire.ribs.auth_flow.auth_home.mapper

import com.privovik.squire.ribs.auth_flow.auth_home.AuthHome
import com.privovik.squire.ribs.auth_flow.auth_home.feature.AuthHomeFeature

object InputToWish : (AuthHome.Input) -> AuthHomeFeature.Wish {
    override fun invoke(input: AuthHome.Input): AuthHomeFeature.Wish = when (input) {
        is AuthHome.Input.Processing -> AuthHomeFeature.Wish.Processing(input.processing)
    }
}
