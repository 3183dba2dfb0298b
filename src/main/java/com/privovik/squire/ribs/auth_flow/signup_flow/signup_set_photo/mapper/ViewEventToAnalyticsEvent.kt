/*
 * Wraps each signup photo view event in the analytics ViewEvent case, one to one and never null,
 * so every view event can reach the analytics consumer.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.mapper

import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.SignupSetPhotoView
import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.analytics.SignupSetPhotoAnalytics

object ViewEventToAnalyticsEvent: (
    SignupSetPhotoView.Event
) -> SignupSetPhotoAnalytics.Event.ViewEvent {
    override fun invoke(event: SignupSetPhotoView.Event): SignupSetPhotoAnalytics.Event.ViewEvent {
        return SignupSetPhotoAnalytics.Event.ViewEvent(event)
    }
}
