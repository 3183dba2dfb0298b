/*
 * Connects the auth home feature to its view, its parent and analytics. While the view is started,
 * state flows to the view as view models, and view events go to the feature, the dispatching
 * consumer and analytics. From attach until destroy, the parent's inputs are mapped into feature
 * wishes.
 */
package com.privovik.squire.ribs.auth_flow.auth_home

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import app.DispatchingConsumer
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.auth_flow.auth_home.analytics.AuthHomeAnalytics
import com.privovik.squire.ribs.auth_flow.auth_home.feature.AuthHomeFeature
import com.privovik.squire.ribs.auth_flow.auth_home.mapper.InputToWish
import com.privovik.squire.ribs.auth_flow.auth_home.mapper.StateToViewModel
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.using as E0
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

class AuthHomeInteractor(
    buildParams: BuildParams,
    private val input: ObservableSource<AuthHome.Input>,
    val output: Consumer<in AuthHome.Output>,
    private val feature: AuthHomeFeature,
    private val analytics: AuthHomeAnalytics,
) : Interactor<AuthHomeView>(
    buildParams,
    feature,
) {
    // Consumes the view's events on behalf of this interactor
    private val viewHandler = DispatchingConsumer(this, 3)

    override fun onViewCreated(lifecycleOwner: Lifecycle, view: AuthHomeView) {
        lifecycleOwner.startStop {
            // E0 is the binder's using alias, so each state passes through StateToViewModel before
            // the view receives it.
            bind((feature to view).E0(StateToViewModel))
            // The view already emits AuthHomeFeature wishes, so no mapper is needed. The
            // dispatching consumer and analytics below receive those same wishes.
            bind(view to feature)
            bind(view to viewHandler)
            bind(view to analytics)
        }
    }

    override fun onAttach(lifecycleOwner: Lifecycle) {
        lifecycleOwner.createDestroy {
            // Bound on attach rather than on view creation, so Processing inputs still reach the
            // feature while no view exists.
            bind((input to feature).E0(InputToWish))
        }
    }
}
