/*
 * Maps signup photo view events to feature wishes. It returns null for every event, so view events
 * never produce a wish.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.mapper

import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.SignupSetPhotoView
import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.feature.SignupSetPhotoFeature

object ViewEventToWish: (
    SignupSetPhotoView.Event
) -> SignupSetPhotoFeature.Wish? {
    override fun invoke(event: SignupSetPhotoView.Event): SignupSetPhotoFeature.Wish? {
        return null
    }
}
