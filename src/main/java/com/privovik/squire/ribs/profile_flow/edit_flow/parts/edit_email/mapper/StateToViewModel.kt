/*
 * Builds the view model by position from isActive, emailError and email. Reordering the ViewModel
 * constructor parameters could silently swap the two Booleans.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.mapper

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.EditEmailView
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature.EditEmailFeature
import kotlin.Function1

internal object StateToViewModel : Function1<EditEmailFeature.State, EditEmailView.ViewModel> {
    override fun invoke(
            state: EditEmailFeature.State
    ) =
            EditEmailView.ViewModel(
                    state.isActive,
                    state.emailError,
                    state.email
            )
}
