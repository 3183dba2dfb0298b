/*
 * Projects the edit-password feature state onto the view's model by copying isActive and password
 * field for field, with nothing derived.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.mapper

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.EditPasswordView
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.feature.EditPasswordFeature

object StateToViewModel : (EditPasswordFeature.State) -> EditPasswordView.ViewModel {

    override fun invoke(state: EditPasswordFeature.State): EditPasswordView.ViewModel {
        return EditPasswordView.ViewModel(
            isActive = state.isActive,
            password = state.password
        )
    }

}
