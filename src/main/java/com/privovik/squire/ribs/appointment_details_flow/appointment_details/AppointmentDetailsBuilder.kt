/*
 * Builds the appointment-details node. It opens a child scope keyed by this builder, reads the
 * navigation payload and pulls shared services from that scope to create the feature and the
 * interactor. It then creates four child builders whose dependencies read their inputs and outputs
 * from the interactor's relays and handlers. It builds the router from those builders, hands the
 * router to the interactor, and wraps everything in a node that closes the scope when it is
 * destroyed.
 */
package com.privovik.squire.ribs.appointment_details_flow.appointment_details

import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder
import com.privovik.common.external.CalendarEventCreator
import com.privovik.common.external.MapsNavigator
import com.privovik.squire.android.main.CanShowError
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AddPromoCode
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AddPromoCodeBuilder
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTip
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipBuilder
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.feature.AppointmentDetailsFeature
import com.privovik.squire.ribs.appointment_details_flow.reschedule.Reschedule
import com.privovik.squire.ribs.appointment_details_flow.reschedule.RescheduleBuilder
import com.privovik.squire.ribs.booking_flow.recurring_selection.RecurringSelection
import com.privovik.squire.ribs.booking_flow.recurring_selection.RecurringSelectionBuilder
import toothpick.Scope
import toothpick.smoothie.lifecycle.closeOnDestroy
import io.reactivex.Observable

class AppointmentDetailsBuilder(private val dependency: AppointmentDetails.Dependency) : Builder<AppointmentDetails>(object : AppointmentDetails{}) {

    override fun build(buildParams: BuildParams): AppointmentDetailsNode {
        val scope = dependency.scope.openSubScope(this)
        // The children's dependencies hand on this scope under the name their interface gives it.
        val ribScope = scope
        val customisation = AppointmentDetails.Customisation()

        // The cast throws if the payload is missing or of another type, so callers must attach an
        // AppointmentDetailsArgs.
        val args = buildParams.payload as AppointmentDetailsArgs

        val repository = scope.getInstance(AppointmentRepository::class.java)
        val canShowError = scope.getInstance(CanShowError::class.java)
        val errorDelegate = scope.getInstance(ErrorDelegate::class.java)
        val authorizationFeature = scope.getInstance(AuthorizationFeature::class.java)

        val feature = AppointmentDetailsFeature(args, repository, canShowError, errorDelegate, authorizationFeature)

        val mapsNavigator = scope.getInstance(MapsNavigator::class.java)
        val calendarEventCreator = scope.getInstance(CalendarEventCreator::class.java)
        val authFeature = scope.getInstance(AuthorizationFeature::class.java)
        // By parameter position, dependency.parentListener becomes the interactor's input source
        // and dependency.routerBuilder its output consumer.
        val interactor = AppointmentDetailsInteractor(buildParams, dependency.parentListener, dependency.routerBuilder, feature, authFeature, mapsNavigator, calendarEventCreator)

        val transitionHandler = customisation.transitionHandler

        // The child's input and output are read from the interactor on each call, while the scope
        // is fixed when this object is created.
        val addPromoCodeBuilder = AddPromoCodeBuilder(object : AddPromoCode.Dependency {
            override val scope: Scope = ribScope
            override fun provideInput() = interactor.addPromoCodeInput
            override fun provideOutput() = interactor.addPromoCodeHandler
        })

        val addTipBuilder = AddTipBuilder(object : AddTip.Dependency {
            override val scope: Scope = ribScope
            // This getter returns a BehaviorRelay, so the AddTip child still receives the last
            // appointment even if it subscribes after it was sent.
            override val interactorDependency
                get() = interactor.addTipInput
            override val appointmentDetailsListener
                get() = interactor.addTipHandler
        })

        val rescheduleBuilder = RescheduleBuilder(object : Reschedule.Dependency {
            override val scope: Scope = ribScope

            override val input
                get() = interactor.rescheduleInput

            override val output
                get() = interactor.rescheduleHandler
        })

        val recurringSelectionBuilder = RecurringSelectionBuilder(object : RecurringSelection.Dependency {
            override fun getAppointmentDetailsDependency() =
                interactor.recurringSelectionHandler
            // The empty source means this child gets no input events from here; only its output
            // reaches the interactor, through recurringSelectionHandler.
            override fun getServiceLocator(): Observable<RecurringSelection.Input> =
                Observable.empty()
            override val scope: Scope = ribScope

        })

        val router = AppointmentDetailsRouter(buildParams, transitionHandler, addPromoCodeBuilder, addTipBuilder, rescheduleBuilder, recurringSelectionBuilder)

        // The interactor declares router as lateinit, so this must be assigned before the
        // interactor reads it or the read throws; it is set here before the node exists.
        interactor.router = router

        val node = AppointmentDetailsNode(buildParams, customisation.viewFactory(null), router, interactor)

        // This ties the sub-scope opened above to the node's lifecycle, so its instances are
        // released when the node is destroyed.
        scope.closeOnDestroy(node)

        return node
    }
}
