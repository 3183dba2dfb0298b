/*
 * Maps each routing configuration of the root to a child RIB built by the matching builder. The
 * router starts on the main flow and opens the sign-in, sign-up, appointment, cards, profile and
 * web screens as overlay configurations. Every configuration is Parcelable, so the router can save
 * it and rebuild it later. resolveConfiguration is the single switch between the two: the router
 * hands it a configuration, and it returns an action that builds and attaches the child when that
 * action runs.
 */
package com.privovik.squire.ribs.root

import com.badoo.ribs.routing.router.Router
import android.os.Parcel
import android.os.Parcelable
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.routing.action.AttachRibRoutingAction
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsArgs
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsBuilder
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.AppointmentLookupBuilder
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowBuildParams
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowBuilder
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.SignupBuilder
import com.privovik.squire.ribs.home_screen.appointments_list.AppointmentsListBuilder
import com.privovik.squire.ribs.home_screen.cards.CardsBuilder
import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlowBuilder
import com.privovik.squire.ribs.profile_flow.profile.ProfileBuilder
import com.privovik.squire.ribs.utility.web_viewer.WebViewerBuilder
import com.privovik.squire.ribs.utility.web_viewer.WebViewerParams
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.routing.transition.TransitionHandler
import toothpick.Scope
import com.github.terrakok.cicerone.Router as CiceroneRouter
import com.badoo.ribs.routing.action.RoutingAction

/**
 * The superclass receives MainFlow as the starting configuration, an empty list as its third
 * argument and the optional transition handler.
 */
class RootRouter internal constructor(
    buildParams: BuildParams,
    transitionHandler: TransitionHandler? = null,

    private val mainFlowBuilder: MainFlowBuilder,
    private val signInFlowBuilder: SignInFlowBuilder,
    private val appointmentLookupBuilder: AppointmentLookupBuilder,
    private val appointmentDetailsBuilder: AppointmentDetailsBuilder,
    private val appointmentsListBuilder: AppointmentsListBuilder,
    private val cardsBuilder: CardsBuilder,
    private val profileBuilder: ProfileBuilder,
    private val webViewerBuilder: WebViewerBuilder,
    private val signupBuilder: SignupBuilder,
    ciceroneRouter: CiceroneRouter,
    private val ribScope: Scope
) : Router<RootRouter.Configuration>(
    buildParams,
    Configuration.Content.MainFlow,
    emptyList(),
    transitionHandler
) {
    /**
     * The hierarchy is sealed, so the when in resolveConfiguration must cover every concrete
     * subtype, and a new subtype will not compile until it gets a branch there.
     */
    sealed class Configuration : Parcelable {

        /**
         * Permanent has no subtypes, so the when needs no branch for it.
         */
        sealed class Permanent : Configuration()

        sealed class Content : Configuration() {

            @Parcelize
            object MainFlow : Content()
        }

        sealed class Overlay : Configuration() {

            @Parcelize
            data class Auth (val buildParams: SignInFlowBuildParams) : Overlay()

            @Parcelize
            object AppointmentLookUp : Overlay()

            @Parcelize
            object Cards : Overlay()

            @Parcelize
            object AppointmentsList : Overlay()

            /**
             * A plain class with a no-argument primary constructor, so its parcel handling can be
             * written by hand below. Reading appointmentDetailsArgs on an instance made through
             * that constructor, before the field is set, throws
             * UninitializedPropertyAccessException.
             */
            @Parcelize
            class AppointmentDetails() : Overlay() {
                lateinit var appointmentDetailsArgs: AppointmentDetailsArgs

                /**
                 * This secondary constructor is the one that fills the lateinit field, and both
                 * resolveConfiguration and create rely on it.
                 */
                constructor(appointmentDetailsArgs: AppointmentDetailsArgs) : this() {
                    this.appointmentDetailsArgs = appointmentDetailsArgs
                }

                /**
                 * Only the id string goes into the parcel, and create always rebuilds the
                 * arguments as AppointmentId. For example, arguments whose id is "42" are written
                 * as "42" and come back as AppointmentId("42"), whatever arguments subtype was
                 * stored. If the parcel yields null, the !! throws.
                 */
                companion object : Parceler<AppointmentDetails> {
                    override fun AppointmentDetails.write(parcel: Parcel, flags: Int) {
                        parcel.writeString(appointmentDetailsArgs.id)
                    }

                    override fun create(parcel: Parcel): AppointmentDetails =
                        AppointmentDetails(AppointmentDetailsArgs.AppointmentId(parcel.readString()!!))
                }
            }

            @Parcelize
            object Profile : Overlay()

            @Parcelize
            data class WebView(val params: WebViewerParams) : Overlay()

            @Parcelize
            object SignUp : Overlay()
        }
    }

    /**
     * Each branch wraps its builder call in a lambda, so no child is built here. The action calls
     * the lambda later with the child's build context as it, and the lambda also captures this
     * configuration's arguments, for example the sign-in build params or the web viewer params.
     */
    override fun resolveConfiguration(configuration: Configuration): RoutingAction {
        return when (configuration) {
            is Configuration.Content.MainFlow -> AttachRibRoutingAction {
                mainFlowBuilder.build(it)
            }
            is Configuration.Overlay.Auth -> AttachRibRoutingAction {
                signInFlowBuilder.build(it, configuration.buildParams)
            }
            is Configuration.Overlay.AppointmentLookUp -> AttachRibRoutingAction {
                appointmentLookupBuilder.build(it)
            }
            is Configuration.Overlay.AppointmentsList -> AttachRibRoutingAction {
                appointmentsListBuilder.build(it)
            }
            is Configuration.Overlay.Cards -> AttachRibRoutingAction {
                cardsBuilder.build(it)
            }
            is Configuration.Overlay.AppointmentDetails -> AttachRibRoutingAction {
                appointmentDetailsBuilder.build(it, configuration.appointmentDetailsArgs)
            }
            is Configuration.Overlay.WebView -> AttachRibRoutingAction {
                webViewerBuilder.build(it, configuration.params)
            }
            is Configuration.Overlay.Profile -> AttachRibRoutingAction {
                profileBuilder.build(it)
            }
            is Configuration.Overlay.SignUp -> AttachRibRoutingAction {
                signupBuilder.build(it)
            }
        }
    }
}
