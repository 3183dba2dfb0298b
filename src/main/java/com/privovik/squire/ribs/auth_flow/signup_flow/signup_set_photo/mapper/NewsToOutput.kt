/*
 * Maps feature news to signup photo outputs. It returns null for all news, so the parent never
 * receives an output from it.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.mapper

import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.SignupSetPhoto
import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.feature.SignupSetPhotoFeature

object NewsToOutput: (
    SignupSetPhotoFeature.News
) -> SignupSetPhoto.Output? {
    override fun invoke(news: SignupSetPhotoFeature.News): SignupSetPhoto.Output? {
        return null
    }
}
