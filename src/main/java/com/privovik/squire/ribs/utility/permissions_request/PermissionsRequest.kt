package com.privovik.squire.ribs.utility.permissions_request

import com.badoo.ribs.core.Rib as k_2
import android.content.SharedPreferences
import io.reactivex.ObservableSource as b_2
import com.badoo.ribs.routing.transition.TransitionHandler as f_2
import io.reactivex.functions.Consumer as e_2
import com.badoo.ribs.android.CanProvideActivityStarter as c_2
import com.badoo.ribs.android.CanProvidePermissionRequester as d_2

interface PermissionsRequest : k_2 {

    interface Dependency : d_2, c_2 {
        val permissionChecker: e_2<in PermissionsRequest.Output>
        val preferences: SharedPreferences
        val navigator: b_2<PermissionsRequest.Input>
    }

    /**
     * Defaults give the standard view factory and no transition handler.
     */
    class Customisation(
        val viewFactory: PermissionsRequestView.Factory = PermissionsRequestViewImpl.Factory(),
        val transitionHandler: f_2? = null,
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
