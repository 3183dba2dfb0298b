/*
 * Wires the password feature to the parent and the view: parent inputs become wishes and feature
 * news becomes outputs for the whole attached lifetime, while state-to-view, view-to-feature and
 * view-to-callback bindings exist only while the view is started.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.input_password

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import com.badoo.ribs.core.modality.BuildParams
import app.DispatchingConsumer as InputPasswordViewCallback
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.mapper.InputToWish
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.mapper.NewsToOutput
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.mapper.StateToViewModel
import com.badoo.mvicore.android.lifecycle.startStop as X0
import com.badoo.mvicore.android.lifecycle.createDestroy as b0
import com.badoo.mvicore.binder.using as E0
import io.reactivex.ObservableSource
import com.badoo.ribs.core.view.RibView
import io.reactivex.functions.Consumer

class InputPasswordInteractor(
    buildParams: BuildParams,
    private val input: ObservableSource<InputPassword.Input>,
    val output: Consumer<in InputPassword.Output>,
    private val feature: InputPasswordFeature
) : Interactor<RibView>(buildParams, feature) {
    // Shared handler instance; 7 selects the one that reacts to this interactor's view events
    private val callback = InputPasswordViewCallback(this, 7)

    override fun onViewCreated(viewLifecycleOwner: Lifecycle, view: RibView) {
        // The cast smart-casts view for the bindings below; a view not implementing
        // InputPasswordView throws ClassCastException.
        view as InputPasswordView
        viewLifecycleOwner.X0 {
            // Feature state is mapped onto the view model
            bind((feature to view).E0(StateToViewModel))
            bind(view to feature)
            // Each wish the view emits reaches the callback as well as the feature.
            bind(view to callback)
        }
    }

    override fun onAttach(ribLifecycleOwner: Lifecycle) {
        // These bindings follow the rib's create–destroy span, so inputs and news keep flowing
        // even when no view exists.
        ribLifecycleOwner.b0 {
            bind((feature.news to output).E0(NewsToOutput))
            bind((input to feature).E0(InputToWish))
        }
    }
}
