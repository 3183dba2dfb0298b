/*
 * Maps signup photo inputs to feature wishes. It returns null for every input, so no input ever
 * produces a wish.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.mapper

import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.SignupSetPhoto
import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.feature.SignupSetPhotoFeature

object InputToWish: (
    SignupSetPhoto.Input
) -> SignupSetPhotoFeature.Wish? {
    override fun invoke(event: SignupSetPhoto.Input): SignupSetPhotoFeature.Wish? {
        return null
    }
}
