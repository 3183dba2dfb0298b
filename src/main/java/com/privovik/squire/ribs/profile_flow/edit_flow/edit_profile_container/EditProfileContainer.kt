/*
 * Declares the contract of the edit-profile container Rib: optional view and transition
 * customisation, the Output values Success and Close, and what a parent must supply, which is a
 * scope, an Input stream, an output consumer and a flow connector.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container

import com.badoo.ribs.core.Rib
import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.ribs.profile_flow.edit_flow.connectors.FlowConnector
import com.privovik.squire.ribs.profile_flow.profile.ProfileEventConsumer
import com.badoo.ribs.routing.transition.TransitionHandler
import io.reactivex.Observable

interface EditProfileContainer : Rib {

    class Customisation(
        val viewFactory : EditProfileContainerView.Factory = EditProfileContainerViewImpl.Factory(),
        val transitionHandler : TransitionHandler? = null
    )

    sealed class Input

    sealed class Output {
        object Success : Output()
        object Close : Output()
    }

    /**
     * The flowConnector is read for both step builders and for the texts the feature starts from.
     */
    interface Dependency: CanProvideScope {
        val input : Observable<Input>
        val output : ProfileEventConsumer
        val flowConnector : FlowConnector
    }
}
