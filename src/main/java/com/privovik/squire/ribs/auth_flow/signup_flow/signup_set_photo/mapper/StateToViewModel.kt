/*
 * Turns feature state into the signup photo view model. It ignores the state and builds a new
 * default ViewModel on each call.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.mapper

import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.SignupSetPhotoView
import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.feature.SignupSetPhotoFeature

object StateToViewModel: (
    SignupSetPhotoFeature.State
) -> SignupSetPhotoView.ViewModel {
    override fun invoke(state: SignupSetPhotoFeature.State): SignupSetPhotoView.ViewModel {
        return SignupSetPhotoView.ViewModel()
    }
}
