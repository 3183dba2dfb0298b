package com.privovik.squire.ribs.appointment_details_flow.reschedule

import a9.e_2
import androidx.lifecycle.m0_2
import rib.build.d_2
import com.privovik.squire.ribs.appointment_details_flow.reschedule.analytics.RescheduleAnalytics
import com.privovik.squire.ribs.appointment_details_flow.reschedule.feature.RescheduleFeature
import com.privovik.squire.ribs.appointment_details_flow.reschedule.mapper.InputToWish
import com.privovik.squire.ribs.appointment_details_flow.reschedule.mapper.NewsToOutput
import com.privovik.squire.ribs.appointment_details_flow.reschedule.mapper.StateToViewModel
import com.privovik.squire.ribs.appointment_details_flow.reschedule.mapper.ViewEventToAnalyticsEvent
import com.privovik.squire.ribs.appointment_details_flow.reschedule.mapper.ViewEventToWish
import dt.X0
import dt.b0
import e0.E0
import jr.r_2

class RescheduleInteractor(
    buildParams: d_2,
    private val input: r_2,
    private val output: qr.e_2,
    private val feature: RescheduleFeature,
) : e_2<Reschedule, RescheduleView>(buildParams, feature) {

    companion object {
        const val VERSION = 0
    }

    lateinit var router: RescheduleRouter

    /**
     * Each child gets its own routing channel so their inputs stay separate.
     */
    val chooseTimeRouting = dk.b_2()
    val agreementPromptsRouting = dk.b_2()

    /**
     * The integer tags which source an event came from: 0 feature news, 1 parent input, 2 choose
     * time, 3 agreement prompts, 4 view events. They must stay distinct.
     */
    val featureRelay = RescheduleEventHandler(this, 0)
    val inputRelay = RescheduleEventHandler(this, 1)
    val chooseTimeRelay = RescheduleEventHandler(this, 2)
    val agreementPromptsRelay = RescheduleEventHandler(this, 3)
    val viewEventRelay = RescheduleEventHandler(this, 4)


    /**
     * View bindings live only as long as the view lifecycle and are rebuilt when the view is
     * recreated.
     */
    override fun c(lifecycleOwner: m0_2, view: RescheduleView) {
        lifecycleOwner.X0 {
            b((feature to view).E0(StateToViewModel))
            b((view to feature).E0(ViewEventToWish))
            b((view to RescheduleAnalytics).E0(ViewEventToAnalyticsEvent))
            // View events go both to the feature, as wishes, and to the relay, so the interactor
            // can react beyond the feature.
            a(view to viewEventRelay)
        }
    }

    /**
     * These bindings follow the node lifecycle, so input and news keep flowing while no view is
     * attached.
     */
    override fun b(lifecycleOwner: m0_2) {
        lifecycleOwner.b0 {
            // Feature news is both mapped to parent output and handed to the relay.
            b((feature.A to output).E0(NewsToOutput))
            a(feature.A to featureRelay)

            b((input to feature).E0(InputToWish))
            a(input to inputRelay)
        }
    }
}
