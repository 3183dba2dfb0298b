/*
 * Defines the analytics event type for the signup photo screen, whose single case wraps a view
 * event, and the consumer that receives those events.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.analytics

import com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo.SignupSetPhotoView
import io.reactivex.functions.Consumer

object SignupSetPhotoAnalytics : Consumer<SignupSetPhotoAnalytics.Event> {
    override fun accept(event: Event) {
        // Events of this screen are not reported.
    }

    sealed class Event {
        data class ViewEvent(val event: SignupSetPhotoView.Event): Event()
    }
}
