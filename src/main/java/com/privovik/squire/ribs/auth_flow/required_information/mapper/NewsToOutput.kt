/*
 * Converts the feature's news into the rib's outputs, one case per news type, so the parent gets
 * either the updated profile details or a close request.
 */
package com.privovik.squire.ribs.auth_flow.required_information.mapper

import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformation
import com.privovik.squire.ribs.auth_flow.required_information.feature.RequiredInformationFeature

object NewsToOutput : (RequiredInformationFeature.News) -> RequiredInformation.Output? {
    /**
     * This when is an expression over the sealed News, so it must stay exhaustive: a new News
     * subclass will not compile here until it is mapped.
     */
    override fun invoke(news: RequiredInformationFeature.News): RequiredInformation.Output? = when (news) {
        is RequiredInformationFeature.News.Continue -> RequiredInformation.Output.UpdatedInformation(
                firstName = news.firstName,
                lastName = news.lastName,
                phone = news.phone,
                email = news.email
        )
        is RequiredInformationFeature.News.Close -> RequiredInformation.Output.Close
    }
}
