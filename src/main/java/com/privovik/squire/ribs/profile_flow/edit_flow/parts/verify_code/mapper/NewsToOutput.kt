/*
 * Turns feature news into the outputs the verify-code screen sends to its parent: a verification
 * success, an error that carries its throwable, or a request to resend the code.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.mapper

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.VerifyCode
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.feature.VerifyCodeFeature

internal object NewsToOutput : (VerifyCodeFeature.News) -> VerifyCode.Output {
    override fun invoke(
        news: VerifyCodeFeature.News
    ) = when (news) {
        is VerifyCodeFeature.News.VerifyingCodeSuccess -> VerifyCode.Output.Success
        is VerifyCodeFeature.News.Error -> VerifyCode.Output.Error(news.t)
        is VerifyCodeFeature.News.ResendCode -> VerifyCode.Output.ResendCode
    }
}
