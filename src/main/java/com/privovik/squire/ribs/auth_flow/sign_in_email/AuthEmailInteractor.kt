package com.privovik.squire.ribs.auth_flow.sign_in_email

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.auth_flow.sign_in_email.analytics.SignInEmailAnalytics
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature
import com.privovik.squire.ribs.auth_flow.sign_in_email.mapper.InputToWish
import com.privovik.squire.ribs.auth_flow.sign_in_email.mapper.NewsToOutput
import com.privovik.squire.ribs.auth_flow.sign_in_email.mapper.StateToViewModel
import com.privovik.squire.ribs.auth_flow.sign_in_email.mapper.ViewEventToWish
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.using
import io.reactivex.ObservableSource
import com.badoo.ribs.core.view.RibView
import io.reactivex.functions.Consumer

class AuthEmailInteractor(
    buildParams: BuildParams,
    private val input: ObservableSource<AuthEmail.Input>,
    val output: Consumer<in AuthEmail.Output>,
    private val feature: AuthEmailFeature,
    private val signInEmailAnalytics: SignInEmailAnalytics
) : Interactor<RibView>(buildParams, feature) {

    private val attachCallback = Consumer<AuthEmailView.Event> { }

    /**
     * Back handling: returns true only when the close wish was sent and the press is consumed.
     */
    override fun handleBackPress(): Boolean {
        val state = feature.state
        return when {
            //Back out if on the Verify page and didn't skip the send email page
            state.alreadyShowingCode && !state.skipFirstPage -> {
                // Closing here instead of popping keeps the feature's news driving the exit
                // through Close output.
                feature.accept(AuthEmailFeature.Wish.Close)
                true
            }
            else -> false
        }
    }

    /**
     * View bindings live only while the view lifecycle is active and are rebuilt with each new
     * view.
     */
    override fun onViewCreated(lifecycle: Lifecycle, view: RibView) {
        view as AuthEmailView

        lifecycle.startStop {
            //Forward all feature state to ui
            //update the view model to add into view
            bind((feature to view) using StateToViewModel)

            //Receive Wish from Ui -> Feature if ui trigger anything happen
            bind((view to feature) using ViewEventToWish)

            //Forward view events to attachCallback
            bind(view to attachCallback)

            //Forward view events to analytics
            bind((view to signInEmailAnalytics) using ViewEventToWish)
        }
    }

    /**
     * Bound to the node lifecycle rather than the view, so news and parent input keep flowing
     * without a view.
     */
    override fun onAttach(lifecycle: Lifecycle) {
        //Transform feature news into output and input into feature wishes
        lifecycle.createDestroy {
            bind((feature.news to output) using NewsToOutput)

            bind((input to feature) using InputToWish)
        }
    }
}
