/*
 * Connects the appointments feature to the node's input and output streams, to its view, and to
 * root overlay display changes. Bindings to input and output last from node creation to
 * destruction. View bindings live only between view start and stop, so they are rebuilt whenever
 * the view restarts. A lifecycle observer disposes the overlay subscription on destroy.
 */
package com.privovik.squire.ribs.home_screen.main.appointments

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.using
import com.privovik.squire.android.app.AppEventSink
import com.privovik.squire.ribs.home_screen.main.appointments.analytics.AppointmentsAnalytics
import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature
import com.privovik.squire.ribs.home_screen.main.appointments.mapper.InputToWish
import com.privovik.squire.ribs.home_screen.main.appointments.mapper.NewsToOutput
import com.privovik.squire.ribs.home_screen.main.appointments.mapper.StateToViewModel
import com.privovik.squire.ribs.home_screen.main.appointments.mapper.ViewEventToWish
import com.privovik.squire.ribs.root.RootOverlayDisplayNotifier
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class AppointmentsInteractor(buildParams: BuildParams,
                             private val input: ObservableSource<Appointments.Input>,
                             @JvmField val output: Consumer<in Appointments.Output>,
                             @JvmField val feature: AppointmentsFeature,
                             private val rootOverlayDisplayNotifier: RootOverlayDisplayNotifier) :
        Interactor<AppointmentsView>(buildParams, feature) {

    /**
     * Created once with the interactor, so the same consumer is bound again each time the view
     * starts.
     */
    private val stateListener = AppointmentsEventConsumer(this, 0)

    override fun onAttach(nodeLifecycle: Lifecycle) {

        // News becomes output and input becomes wishes for the whole node lifetime, independent of
        // any view.
        nodeLifecycle.createDestroy {
            bind(feature.news to output using NewsToOutput)
            bind(input to feature using InputToWish)
        }

        // Follows root overlay display changes on the main thread until the node is destroyed
        val disposable = rootOverlayDisplayNotifier
                .notifier
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AppointmentsEventConsumer(this, 1), AppEventSink(4))

        // Without this observer the overlay subscription would outlive the node and keep this
        // interactor referenced.
        nodeLifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                disposable.dispose()
            }
        })
    }

    override fun onViewCreated(viewLifecycle: Lifecycle, view: AppointmentsView) {

        // Feature state is mapped to view models, and view events go to wishes, analytics and the
        // listener; the binder drops these links on stop.
        viewLifecycle.startStop {
            bind(feature to view using StateToViewModel)
            bind(view to feature using ViewEventToWish)
            bind(view to AppointmentsAnalytics)
            bind(view to stateListener)
        }

    }

    companion object {
        const val DEFAULT_STATE = 0
    }

}
