/*
 * Connects the list's MVI feature to its view and to the parent. Bindings made in onViewCreated
 * use X0, the imported startStop, so they are active only between the view lifecycle's start and
 * stop. Bindings made in onAttach use b0, the imported createDestroy, so they stay active from
 * create to destroy.
 */
package com.privovik.squire.ribs.home_screen.appointments_list

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.home_screen.appointments_list.analytics.AppointmentsListAnalytics
import com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature
import com.privovik.squire.ribs.home_screen.appointments_list.mapper.InputToWish
import com.privovik.squire.ribs.home_screen.appointments_list.mapper.NewsToOutput
import com.privovik.squire.ribs.home_screen.appointments_list.mapper.StateToViewModel
import com.privovik.squire.ribs.home_screen.appointments_list.mapper.ViewEventToAnalyticsEvent
import com.privovik.squire.ribs.home_screen.appointments_list.mapper.ViewEventToWish
import com.badoo.mvicore.android.lifecycle.startStop as X0
import com.badoo.mvicore.android.lifecycle.createDestroy as b0
import com.badoo.mvicore.binder.using as E0
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

class AppointmentsListInteractor(
    buildParams: BuildParams,
    private val input: ObservableSource<AppointmentsList.Input>,
    private val output: Consumer<in AppointmentsList.Output>,
    private val feature: AppointmentsListFeature
) : Interactor<AppointmentsListView>(
    buildParams,
    feature
) {

    /**
     * Returning false leaves back presses to the parent, because the router here holds only a
     * single fixed configuration.
     */
    override fun handleBackPress(): Boolean = false

    override fun onViewCreated(viewOwner: Lifecycle, baseView: AppointmentsListView) {
        viewOwner.X0 {
            // State reaches the view as ViewModels and view events return as Wishes. The same
            // events are also mapped to analytics events.
            bind((feature to baseView).E0(StateToViewModel))
            bind((baseView to feature).E0(ViewEventToWish))
            bind((baseView to AppointmentsListAnalytics).E0(ViewEventToAnalyticsEvent))
        }
    }

    override fun onAttach(viewOwner: Lifecycle) {
        viewOwner.b0 {
            // Feature news becomes Output for the root consumer, and relay Input becomes Wishes.
            // Both bindings hold for the whole create-destroy span, not only while the view is
            // started.
            bind((feature.news to output).E0(NewsToOutput))

            bind((input to feature).E0(InputToWish))
        }
    }
}
