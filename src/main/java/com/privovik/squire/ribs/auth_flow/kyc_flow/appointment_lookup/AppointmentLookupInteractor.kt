/*
 * Connects the appointment lookup view, feature, analytics and parent streams. View bindings are
 * active only while the view is started: they are made on each start and dropped on each stop. The
 * parent-facing bindings last from node creation to destruction, so feature news still reaches the
 * parent while no view is shown.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import app.DispatchingConsumer
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.using
import com.privovik.squire.android.main.KeyboardUpdatesProvider
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.analytics.AppointmentLookupAnalytics
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.AppointmentLookupFeature
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.mapper.InputToWish
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.mapper.NewsToOutput
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.mapper.StateToViewModel
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.mapper.ViewEventToWish
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

class AppointmentLookupInteractor(
    buildParams: BuildParams,
    private val input: ObservableSource<AppointmentLookup.Input>,
    private val output: Consumer<in AppointmentLookup.Output>,
    val feature: AppointmentLookupFeature,
    private val keyboardUpdatesProvider: KeyboardUpdatesProvider,
    private val instance: AppointmentLookupAnalytics,
) : Interactor<AppointmentLookupView>(buildParams, feature) {

    /**
     * Receives the keyboard visibility updates bound in onViewCreated.
     */
    private val keyboardUpdatesObserver = DispatchingConsumer(this, 4)

    override fun onViewCreated(viewLifecycle: Lifecycle, view: AppointmentLookupView) {
        viewLifecycle.startStop {
            bind(feature to view using StateToViewModel)
            bind(view to feature using ViewEventToWish)
            // The same ViewEventToWish mapping also feeds the analytics instance, so analytics
            // gets the same mapped values as the feature.
            bind(view to instance using ViewEventToWish)
            bind(Pair(keyboardUpdatesProvider.keyboardUpdates(), keyboardUpdatesObserver))
        }
    }

    override fun onAttach(nodeLifecycle: Lifecycle) {
        nodeLifecycle.createDestroy {
            // NewsToOutput turns feature news into AppointmentLookup.Output values for the parent.
            bind(feature.news to output using NewsToOutput)
            bind(input to feature using InputToWish)
        }
    }
}
