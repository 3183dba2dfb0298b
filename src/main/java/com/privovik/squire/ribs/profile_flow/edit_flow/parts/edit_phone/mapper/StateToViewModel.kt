/*
 * Builds the view model from feature state. isActive, phoneError and phone are passed by position,
 * matching the ViewModel constructor order, and initialPhone is left out.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.mapper

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.EditPhoneView
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.feature.EditPhoneFeature
import kotlin.Function1

object StateToViewModel :
    Function1<EditPhoneFeature.State, EditPhoneView.ViewModel> {
    override operator fun invoke(state: EditPhoneFeature.State): EditPhoneView.ViewModel {
        return EditPhoneView.ViewModel(
            state.isActive,
            state.phoneError,
            state.phone
        )
    }
}
