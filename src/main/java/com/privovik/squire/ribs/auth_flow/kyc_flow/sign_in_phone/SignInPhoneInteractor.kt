/*
 * Connects the phone sign-in feature to its view, its parent and analytics through mvicore
 * bindings. While the node is attached, parent input becomes wishes and feature news becomes
 * output. While the view is started, state drives the view model and view events feed both the
 * feature and analytics. Back presses are answered from the feature state.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.analytics.SignInPhoneAnalytics
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.feature.SignInPhoneFeature
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.mapper.InputToWish
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.mapper.NewsToOutput
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.mapper.StateToViewModel
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.mapper.ViewEventToWish
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.using as E0
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

class SignInPhoneInteractor(
    buildParams: BuildParams,
    private val input: ObservableSource<SignInPhone.Input>,
    val output: Consumer<in SignInPhone.Output>,
    private val feature: SignInPhoneFeature,
    private val signInPhoneAnalytics: SignInPhoneAnalytics
) : Interactor<SignInPhoneView>(
    buildParams,
    feature
) {

    // Closes the screen when the view asks for it
    private val stateHandler = Consumer<SignInPhoneView.Event> { event ->
        if (event is SignInPhoneView.Event.Close) handleBackPress()
    }

    /**
     * Back is consumed, by asking the feature to close, only when the code step is showing and the
     * first page was not skipped; otherwise false lets the press go on to default handling.
     */
    override fun handleBackPress(): Boolean {
        if (feature.state.alreadyShowingCode && !feature.state.skipFirstPage) {
            feature.accept(SignInPhoneFeature.Wish.Close)
            return true
        }
        return false
    }

    override fun onViewCreated(scopeProvider: Lifecycle, view: SignInPhoneView) {
        // These bindings exist only between start and stop, and one event mapper feeds both the
        // feature and analytics.
        scopeProvider.startStop {
            bind((feature to view).E0(StateToViewModel))
            bind((view to feature).E0(ViewEventToWish))
            bind((view to signInPhoneAnalytics).E0(ViewEventToWish))
            bind(view to stateHandler)
        }
    }

    override fun onAttach(scopeProvider: Lifecycle) {
        // These bindings last from create to destroy and do not depend on the view, so news can
        // reach the parent even when no view exists.
        scopeProvider.createDestroy {
            bind((feature.news to output).E0(NewsToOutput))
            bind((input to feature).E0(InputToWish))
        }
    }
}
