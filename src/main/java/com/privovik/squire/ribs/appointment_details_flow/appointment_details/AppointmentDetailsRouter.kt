/*
 * Maps each navigation configuration of the appointment details screen to a child routing action.
 * The router starts on Default, which attaches no child. The promo-code, add-tip and reschedule
 * Content configurations attach children made by the injected builders, and the
 * RecurringPeriodSettings overlay carries only an appointment id to its builder.
 */
package com.privovik.squire.ribs.appointment_details_flow.appointment_details

import com.badoo.ribs.routing.router.Router
import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams as RibNode
import com.badoo.ribs.routing.action.RoutingAction as ChildRouting
import com.badoo.ribs.routing.action.NoopRoutingAction as EmptyNode
import com.badoo.ribs.routing.action.AttachRibRoutingAction as FunctionNode
import com.privovik.squire.data.migration.Appointment
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AddPromoCodeBuilder
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTip
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipBuilder
import com.privovik.squire.ribs.appointment_details_flow.reschedule.RescheduleBuilder
import com.privovik.squire.ribs.booking_flow.recurring_selection.RecurringSelectionBuilder
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.transition.TransitionHandler

class AppointmentDetailsRouter constructor(
    buildParams: RibNode,
    transitionHandler: TransitionHandler? = null,
    private val promoCodeBuilder: AddPromoCodeBuilder,
    private val addTipBuilder: AddTipBuilder,
    private val rescheduleBuilder: RescheduleBuilder,
    private val recurringSelectionBuilder: RecurringSelectionBuilder

) : Router<AppointmentDetailsRouter.Configuration>(
    buildParams = buildParams,
    initialConfiguration = Configuration.Content.Default,
    permanentParts = emptyList(),
    transitionHandler = transitionHandler,
) {

    /**
     * Configurations are Parcelable so the router's back stack can be saved and restored.
     */
    sealed class Configuration : Parcelable {

        sealed class Content : Configuration() {

            @Parcelize
            object Default : Content()

            @Parcelize
            class PromoCode() : Content() {
                // The appointment is not written to the parcel.
                @IgnoredOnParcel
                lateinit var appointment: Appointment

                /**
                 * Use this constructor to get a usable PromoCode. The no-argument primary
                 * constructor that Parcelize restoration calls leaves appointment unset.
                 */
                constructor(appointment: Appointment) : this() {
                    this.appointment = appointment
                }
            }

            /**
             * Resolves to the tip child, always with AddTip.Type.Normal.
             */
            @Parcelize
            object AddTip : Content()

            @Parcelize
            object Reschedule : Content()
        }

        sealed class Overlay : Configuration() {

            /**
             * As a data class, two instances with the same appointmentId are equal. Unlike
             * PromoCode, its id survives parceling.
             */
            @Parcelize
            data class RecurringPeriodSettings(val appointmentId: String): Overlay()
        }

        /**
         * Has no subclasses, consistent with the router passing an empty permanentParts list.
         */
        sealed class Permanent : Configuration() {}
    }

    /**
     * Restoring a PromoCode configuration from a parcel leaves its lateinit appointment
     * uninitialized; such a configuration resolves to an EmptyNode.
     */
    override fun resolveConfiguration(configuration: Configuration): ChildRouting =
        when (configuration) {
            is Configuration.Content.PromoCode -> {
                // Reading an uninitialized lateinit throws, and runCatching turns that exception
                // into null instead of crashing resolution.
                val appointment = runCatching { configuration.appointment }.getOrNull()
                if (appointment != null) {
                    // The appointment captured here is converted with
                    // AppointmentForValidation.fromAppointment only when the child is actually
                    // built.
                    FunctionNode { buildContext ->
                        promoCodeBuilder.build(buildContext, AppointmentForValidation.fromAppointment(appointment))
                    }
                } else {
                    EmptyNode()
                }
            }
            is Configuration.Content.AddTip ->
                FunctionNode { buildContext ->
                    addTipBuilder.build(buildContext, AddTip.Type.Normal)
                }
            is Configuration.Overlay.RecurringPeriodSettings ->
                FunctionNode { buildContext ->
                    recurringSelectionBuilder.build(buildContext, RecurringSelectionBuilder.Params(
                        appointmentId = configuration.appointmentId
                    ))
                }
            is Configuration.Content.Default ->
                EmptyNode()
            is Configuration.Content.Reschedule -> FunctionNode { buildContext ->
                rescheduleBuilder.build(buildContext)
            }
        }
}
