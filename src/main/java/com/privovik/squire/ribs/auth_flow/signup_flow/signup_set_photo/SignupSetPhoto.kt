/*
 * Declares the SignupSetPhoto rib contract: what the builder needs from outside (an input stream
 * and an AppEventSink for output), its Input and Output types, and customisation.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo

import com.privovik.squire.android.app.AppEventSink
import io.reactivex.Observable
import com.badoo.ribs.core.Rib as RibInterface
import com.badoo.ribs.routing.transition.TransitionHandler

interface SignupSetPhoto : RibInterface {
    interface Dependency {
        fun input(): Observable<Input>
        fun output(): AppEventSink
    }

    sealed class Input
    sealed class Output

    /**
     * Defaults build views with SignupSetPhotoViewImpl and set no transition handler; the builder
     * only ever uses these defaults.
     */
    class Customisation(
        val viewFactory: SignupSetPhotoView.Factory = SignupSetPhotoViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = null
    )
}
