/*
 * Maps RequiredInformation inputs to feature wishes for a binder; invoke returns null for every
 * input, so no input becomes a wish.
 */
package com.privovik.squire.ribs.auth_flow.required_information.mapper

import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformation
import com.privovik.squire.ribs.auth_flow.required_information.feature.RequiredInformationFeature

object InputToWish : (RequiredInformation.Input) -> RequiredInformationFeature.Wish? {
    override fun invoke(input: RequiredInformation.Input): RequiredInformationFeature.Wish? {
        return null
    }
}
