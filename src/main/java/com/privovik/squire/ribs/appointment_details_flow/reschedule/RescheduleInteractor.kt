/*
 * Connects the reschedule feature to its view, parent and children through MVICore bindings.
 * Parent input becomes feature wishes and feature news becomes parent output for as long as the
 * RIB is attached. View state and view events are bound only while the view is started. Next to
 * each mapped binding, the raw stream is also pushed into a RescheduleEventHandler, and
 * RescheduleBuilder hands two more handlers to the child RIBs as their result sinks.
 */
package com.privovik.squire.ribs.appointment_details_flow.reschedule

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.appointment_details_flow.reschedule.analytics.RescheduleAnalytics
import com.privovik.squire.ribs.appointment_details_flow.reschedule.feature.RescheduleFeature
import com.privovik.squire.ribs.appointment_details_flow.reschedule.mapper.InputToWish
import com.privovik.squire.ribs.appointment_details_flow.reschedule.mapper.NewsToOutput
import com.privovik.squire.ribs.appointment_details_flow.reschedule.mapper.StateToViewModel
import com.privovik.squire.ribs.appointment_details_flow.reschedule.mapper.ViewEventToAnalyticsEvent
import com.privovik.squire.ribs.appointment_details_flow.reschedule.mapper.ViewEventToWish
import com.badoo.mvicore.android.lifecycle.startStop as X0
import com.badoo.mvicore.android.lifecycle.createDestroy as b0
import com.badoo.mvicore.binder.using as E0
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import com.jakewharton.rxrelay2.PublishRelay
import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompts
import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTime

class RescheduleInteractor(
    buildParams: BuildParams,
    private val input: ObservableSource<Reschedule.Input>,
    @JvmField val output: Consumer<in Reschedule.Output>,
    @JvmField val feature: RescheduleFeature,
) : Interactor<RescheduleView>(buildParams, feature) {

    companion object {
        const val VERSION = 0
    }

    lateinit var router: RescheduleRouter

    /**
     * A BehaviorRelay replays its latest value to a new subscriber, while agreementPromptsRouting
     * is a PublishRelay that reaches only the subscribers present when a value is emitted.
     */
    val chooseTimeRouting = com.jakewharton.rxrelay2.BehaviorRelay.create<ChooseTime.Input>() // the child attaches after the data came
    val agreementPromptsRouting = PublishRelay.create<AgreementPrompts.Input>()

    /**
     * Each handler gets this interactor and a distinct index from 0 to 4. Indices 2 and 3 go to
     * ChooseTime and AgreementPrompts through RescheduleBuilder, and 0, 1 and 4 are bound below.
     */
    val featureRelay = RescheduleEventHandler(this, 0)
    val inputRelay = RescheduleEventHandler(this, 1)
    val chooseTimeRelay = RescheduleEventHandler(this, 2)
    val agreementPromptsRelay = RescheduleEventHandler(this, 3)
    val viewEventRelay = RescheduleEventHandler(this, 4)


    override fun onViewCreated(lifecycleOwner: Lifecycle, view: RescheduleView) {
        // X0 (imported as startStop) scopes these bindings to the started state, so they are
        // disposed on stop and made again on each start.
        lifecycleOwner.X0 {
            bind((feature to view).E0(StateToViewModel))
            bind((view to feature).E0(ViewEventToWish))
            bind((view to RescheduleAnalytics).E0(ViewEventToAnalyticsEvent))
            bind(view to viewEventRelay)
        }
    }

    override fun onAttach(lifecycleOwner: Lifecycle) {
        // b0 (imported as createDestroy) keeps these bindings from attach until destroy, so parent
        // input reaches the feature even while the view is stopped.
        lifecycleOwner.b0 {
            bind((feature.news to output).E0(NewsToOutput))
            bind(feature.news to featureRelay)

            bind((input to feature).E0(InputToWish))
            bind(input to inputRelay)
        }
    }
}
