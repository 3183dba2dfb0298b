/*
 * Connects the auth choice feature to its view and to its parent. View bindings last from start to
 * stop of the view lifecycle: state is mapped to view models, and view output goes straight to the
 * feature. Node bindings last from create to destroy: news becomes parent output and parent input
 * becomes wishes.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice

import androidx.lifecycle.Lifecycle
import com.badoo.mvicore.binder.using
import com.badoo.ribs.core.modality.BuildParams as RibNode
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.feature.AuthChoiceFeature
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.mapper.InputToWish
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.mapper.NewsToOutput
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.mapper.StateToViewModel
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.functions.Consumer as ViewRenderer
import com.badoo.ribs.clienthelper.interactor.Interactor

internal class AuthChoiceInteractor(
    buildParams: RibNode,
    private val input: InputPasswordListener<AuthChoice.Input>,
    private val output: ViewRenderer<in AuthChoice.Output>,
    private val feature: AuthChoiceFeature
) : Interactor<AuthChoiceView>(buildParams, feature) {

    /**
     * Runs with the view's lifecycle, so the view only receives state while it is started.
     */
    override fun onViewCreated(lifecycle: Lifecycle, view: AuthChoiceView) {
        lifecycle.startStop {
            bind((feature to view) using StateToViewModel)
            // view events go to the feature without a mapper
            bind(view to feature)
        }
    }

    override fun onAttach(lifecycle: Lifecycle) {
        lifecycle.createDestroy {
            bind((feature.news to output) using NewsToOutput)
            // Input and output stay bound for as long as the node exists, even while no view is
            // shown.
            bind((input to feature) using InputToWish)
        }
    }
}
