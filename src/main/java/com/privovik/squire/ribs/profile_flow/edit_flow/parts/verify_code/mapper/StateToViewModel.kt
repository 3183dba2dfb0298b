/*
 * Copies the feature state's title, description, code-request flag and code state into the view
 * model by position, so their order must match the ViewModel constructor's parameters.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.mapper

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.VerifyCodeView
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.feature.VerifyCodeFeature

internal object StateToViewModel : (VerifyCodeFeature.State) -> VerifyCodeView.ViewModel {
    override fun invoke(
        state: VerifyCodeFeature.State
    ) = VerifyCodeView.ViewModel(
        state.title,
        state.description,
        state.requestingCode,
        state.codeState
    )
}
