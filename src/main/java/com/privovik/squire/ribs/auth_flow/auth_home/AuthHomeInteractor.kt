package com.privovik.squire.ribs.auth_flow.auth_home

import a9.e_2
import androidx.lifecycle.m0_2
import app.DispatchingConsumer
import rib.build.d_2
import com.privovik.squire.ribs.auth_flow.auth_home.analytics.AuthHomeAnalytics
import com.privovik.squire.ribs.auth_flow.auth_home.feature.AuthHomeFeature
import com.privovik.squire.ribs.auth_flow.auth_home.mapper.InputToWish
import com.privovik.squire.ribs.auth_flow.auth_home.mapper.StateToViewModel
import dt.createDestroy
import dt.startStop
import e0.E0
import jr.r_2

class AuthHomeInteractor(
    buildParams: d_2,
    private val input: r_2,
    private val output: qr.e_2,
    private val feature: AuthHomeFeature,
    private val analytics: AuthHomeAnalytics,
) : e_2<AuthHomeView, AuthHomeFeature>(
    buildParams,
    feature,
) {
    // Consumes the view's events on behalf of this interactor
    private val viewHandler = DispatchingConsumer(this, 3)

    /**
     * View bindings live between start and stop, so they are rebuilt each time the view returns.
     * Feature state reaches the view as a ViewModel, and view events feed the feature, the view
     * handler and analytics.
     */
    override fun c(lifecycleOwner: m0_2, view: AuthHomeView) {
        lifecycleOwner.startStop {
            b((feature to view).E0(StateToViewModel))
            a(view to feature)
            a(view to viewHandler)
            a(view to analytics)
        }
    }

    /**
     * The input binding spans create to destroy. External Processing input keeps reaching the
     * feature even while no view is attached.
     */
    override fun b(lifecycleOwner: m0_2) {
        lifecycleOwner.createDestroy {
            b((input to feature).E0(InputToWish))
        }
    }
}
