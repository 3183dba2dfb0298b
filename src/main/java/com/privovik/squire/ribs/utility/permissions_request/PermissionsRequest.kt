/*
 * Declares the contract of the permission-request RIB: what it needs from its parent, how it may
 * be customised, and the inputs and outputs it exchanges.
 */
package com.privovik.squire.ribs.utility.permissions_request

import com.badoo.ribs.core.Rib
import android.content.SharedPreferences
import io.reactivex.ObservableSource
import com.badoo.ribs.routing.transition.TransitionHandler
import io.reactivex.functions.Consumer
import com.badoo.ribs.android.CanProvideActivityStarter
import com.badoo.ribs.android.CanProvidePermissionRequester

interface PermissionsRequest : Rib {

    /**
     * The builder hands all five members of this dependency to the interactor, with
     * activityStarter passed as its listener.
     */
    interface Dependency : CanProvidePermissionRequester, CanProvideActivityStarter {
        val permissionChecker: Consumer<in PermissionsRequest.Output>
        val preferences: SharedPreferences
        val navigator: ObservableSource<PermissionsRequest.Input>
    }

    /**
     * The defaults give the standard view factory and no transition handler.
     */
    class Customisation(
        val viewFactory: PermissionsRequestView.Factory = PermissionsRequestViewImpl.Factory(),
        val transitionHandler: TransitionHandler? = null,
    )

    sealed class Input {
        object None : Input()

        object RequestClose : Input()
    }

    sealed class Output {
        object Close : Output()

        object PermissionGranted : Output()
    }
}
