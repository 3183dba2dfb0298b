/*
 * Turns the feature's one-time news into outputs: all prompts accepted becomes Accepted, and a
 * close becomes Close. The when covers the sealed News exhaustively, so any new news type must be
 * mapped.
 */
package com.privovik.squire.ribs.booking_flow.agreement_prompts.mapper

import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompts
import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.AgreementPromptsFeature

object NewsToOutput : (AgreementPromptsFeature.News) -> AgreementPrompts.Output {

    override fun invoke(news: AgreementPromptsFeature.News) = when (news) {
        is AgreementPromptsFeature.News.EverythingAccepted -> AgreementPrompts.Output.Accepted
        is AgreementPromptsFeature.News.Close -> AgreementPrompts.Output.Close
    }
}
