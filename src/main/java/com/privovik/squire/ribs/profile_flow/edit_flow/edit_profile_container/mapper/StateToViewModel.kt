/*
 * Builds the container view model from feature state, deriving the step flags and the action label
 * from the current step number.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.mapper

import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.EditProfileContainerView
import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.feature.EditProfileContainerFeature

object StateToViewModel : (EditProfileContainerFeature.State) -> EditProfileContainerView.ViewModel {
    override fun invoke(state: EditProfileContainerFeature.State) =
        with(state) {
            // The first positional flag is true on step 1 or when fewer than two texts exist. The
            // second is true only on step 2. actionText reads texts[currentStep - 1], so step 2
            // reads texts[1], and currentStep must lie in 1..texts.size.
            EditProfileContainerView.ViewModel(
                currentStep == 1 || texts.size < 2,
                currentStep == 2,
                firstStepActive = currentStep == 1,
                actionText = texts[currentStep - 1],
                saveButtonEnabled = saveButtonEnabled
            )
        }
}
