/*
 * Groups the factory functions that turn each app destination into a navigation screen, nested in
 * objects by app area. None of them builds a fragment directly: each wraps a fragment's
 * newInstance call in a lambda, or in a screen class from this package, so a fragment is made only
 * when the screen is created. Two kinds of screen come out. SquireFragmentScreen also carries a
 * data value and sometimes clearContainer = false. Cicerone's FragmentScreen, imported as
 * ScreenEffect, is used through its invoke factory. Several functions are second names that only
 * forward to another one with the same arguments.
 */
package com.privovik.squire.android.screens

import com.privovik.common.presentation.navigation.SquireFragmentScreen
import com.privovik.common.utils.AssertionException
import com.privovik.squire.screens.permissions.FlagshipPermissionsFragment as AskPermissionsFragment
import com.privovik.features.permissions.Permission
import com.privovik.squire.data.features.customers.DisabledCustomer
import com.privovik.squire.screens.account.deletion.action.AccountDeletionActionFragment
import com.privovik.squire.screens.account.deletion.action.data.AccountDeletionActionArgs
import com.privovik.squire.screens.account.deletion.typeselection.AccountDeletionTypeSelectionFragment
import com.privovik.squire.screens.account.deletion.AccountDeletionFlowFragment
import com.privovik.squire.screens.account.disabled.AccountDisabledFragment
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingAgreementPromptsFragment
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.data.BookingAgreementPromptsArgs
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowFragment
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_barber.BookingChooseBarberFlowFragment
import com.privovik.squire.screens.booking_flow_v3.choose_barber.data.BookingChooseBarberFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_location.about.BookingAboutLocationFragment
import com.privovik.squire.screens.booking_flow_v3.choose_location.about.data.BookingAboutLocationArgs
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseServiceFragment
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.BookingChooseServiceArgs
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntryFragment
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.data.CardEntryArgs
import com.privovik.squire.screens.booking_flow_v3.confirm.taxes_and_fees.TaxesAndFeesFragment
import com.privovik.squire.screens.booking_flow_v3.confirm.taxes_and_fees.data.TaxesAndFeesArgs
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYouFragment
import com.privovik.squire.screens.booking_flow_v3.thank_you.data.BookingThankYouArgs
import com.privovik.squire.screens.home.appointments.HomeAppointmentsFragment
import com.privovik.squire.screens.home.appointments.data.HomeAppointmentsArgs
import com.privovik.squire.screens.home.locations.HomeLocationsFragment
import com.privovik.squire.screens.home.main_flow.HomeMainFlowFragment
import com.privovik.squire.screens.otp.OtpFlowFragment
import com.privovik.squire.screens.otp.data.OtpFlowArgs
import com.privovik.squire.screens.otp.email.OtpEmailFragment
import com.privovik.squire.screens.otp.email.data.OtpEmailArgs
import com.privovik.squire.screens.otp.phone.OtpPhoneFragment
import com.privovik.squire.screens.otp.phone.data.OtpPhoneArgs
import com.privovik.squire.screens.surveys.SurveysFragment
import com.privovik.surveys.data.popup.SurveyCampaignPopUpMessage
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmFlowFragment
import toothpick.Scope
import com.github.terrakok.cicerone.androidx.FragmentScreen as ScreenEffect
import com.privovik.common.logging.Logger as Logger3

object Screens {

    object Root {

        /**
         * Returns a new AppointmentLookupScreen object on each call; that class builds the
         * fragment later, in createFragment.
         */
        fun appointmentLookup() = AppointmentLookupScreen()
    }

    // The holder of the RIBs tree, the app's first screen after the splash
    fun ribs() = RibsScreen()

    object Android {

    }

    object Main {

    }

    object Home {

        /**
         * The same args object is stored as the screen's data and captured by the creator, so both
         * refer to one instance.
         */
        fun homeAppointments(args: HomeAppointmentsArgs) =
            SquireFragmentScreen(args, creator = { HomeAppointmentsFragment.newInstance(args) })

        /**
         * The screen takes no args, so null is passed as its data value.
         */
        fun homeLocations() =
            SquireFragmentScreen(null, creator = { HomeLocationsFragment.newInstance() })

        /**
         * HomeMainFlowFragment.newInstance is always given null here, so no caller of this
         * function can pass the fragment an argument.
         */
        fun homeMainFlow() =
            SquireFragmentScreen(null, creator = { HomeMainFlowFragment.newInstance(null) })

        /**
         * Second name for homeMainFlow; every call still returns a new screen object.
         */
        fun mainFlowScreen() = homeMainFlow()

        // Opened with no reservation to show
        fun appointmentsScreen() = homeAppointments(HomeAppointmentsArgs(reservationCode = null))
    }

    object BookingV3 {

        /**
         * The creator uses the captured args, the same ones stored as data, and ignores its own
         * lambda parameter.
         */
        fun thankYou(bookingThankYouArgs: BookingThankYouArgs) =
            SquireFragmentScreen(
                bookingThankYouArgs,
                creator = { BookingThankYouFragment.newInstance(bookingThankYouArgs) }
            )

        /**
         * The creator passes its own lambda parameter to newInstance, not the captured args, so
         * the fragment gets whatever SquireFragmentScreen hands the creator.
         */
        fun agreementPrompt(args: BookingAgreementPromptsArgs) =
            SquireFragmentScreen(args, creator = { BookingAgreementPromptsFragment.newInstance(it) })

        /**
         * The Toothpick scope may be null and is passed through unchanged; clearContainer is not
         * set here, unlike in create below.
         */
        fun flow(scope: Scope?, args: BookingFlowArgs) =
            SquireFragmentScreen(args, creator = { BookingFlowFragment.newInstance(scope, args) })

        // Added over the root's RIBs (RootInteractor navigates to it without clearing the container): Root stays
        // alive under the booking and hears its end
        fun create(scope: Scope?, args: BookingFlowArgs) =
            SquireFragmentScreen(args, clearContainer = false, creator = { BookingFlowFragment.newInstance(scope, args) })

        // With no args the flow starts without a shop chosen
        fun flowScreen(scope: Scope?, bookingFlowArgs: BookingFlowArgs?) =
            flow(scope, bookingFlowArgs ?: BookingFlowArgs.NoLocationSelected())

        /**
         * Second name for agreementPrompt with the same args.
         */
        fun agreementPrompts(args: BookingAgreementPromptsArgs) = agreementPrompt(args)

        /**
         * The BookingInfo is the screen's data, and the fragment is built from the creator's
         * parameter instead of a captured value.
         */
        fun confirmFlow(bookingInfo: BookingInfo) =
            SquireFragmentScreen(bookingInfo, creator = { BookingConfirmFlowFragment.newInstance(it) })

        object ChooseService {
            // A fixed key string is used, so every service-selection screen has the same screenKey
            // whatever args it holds; Cicerone matches screens by this key, for example in
            // Router.backTo. clearContainer keeps Cicerone's default of true.
            fun serviceSelection(args: BookingChooseServiceArgs): ScreenEffect =
                ScreenEffect("BookingChooseServiceFragment") { BookingChooseServiceFragment.newInstance(args) }
        }

        object ChooseTime {

        }

        object ChooseLocation {

            /**
             * Like agreementPrompt, this builds the fragment from the creator's parameter rather
             * than the captured args.
             */
            fun aboutLocation(args: BookingAboutLocationArgs) =
                SquireFragmentScreen(args, creator = { BookingAboutLocationFragment.newInstance(it) })
        }

        object ChooseBarber {

            /**
             * Same pattern as serviceSelection: a fixed key, so all barber-flow screens share one
             * screenKey, and Cicerone's default clearContainer.
             */
            fun flow(args: BookingChooseBarberFlowArgs): ScreenEffect =
                ScreenEffect("BookingChooseBarberFlowFragment") { BookingChooseBarberFlowFragment.newInstance(args) }

        }

        object Confirm {

            /**
             * The creator captures args directly; the same object is also the screen's data.
             */
            fun cardEntry(args: CardEntryArgs) =
                SquireFragmentScreen(args, creator = { CardEntryFragment.newInstance(args) })

            /**
             * Second name for cardEntry with the same args.
             */
            fun cardEntryScreen(args: CardEntryArgs) = cardEntry(args)

            /**
             * Captures args in the creator, like cardEntry.
             */
            fun taxesAndFees(args: TaxesAndFeesArgs) =
                SquireFragmentScreen(args, creator = { TaxesAndFeesFragment.newInstance(args) })
        }
    }

    object Booking {

        object ChooseLocation {

        }

    }

    object Account {

        // Added over the sign-in RIBs, whose scope the screen lives in
        fun accountDisabled(parentScope: Scope, disabledCustomer: DisabledCustomer) =
            SquireFragmentScreen(
                null, clearContainer = false,
                creator = { AccountDisabledFragment.newInstance(parentScope, disabledCustomer) }
            )

        /**
         * Second name for accountDisabled; the scope and customer are forwarded unchanged.
         */
        fun accountDisabledScreen(parentScope: Scope, disabledCustomer: DisabledCustomer) =
            accountDisabled(parentScope, disabledCustomer)

        object DisableOrDelete {

            // The deletion flow receives the parent scope. Its child screens, action and
            // typeSelection, do not take one.
            // Added over the profile's RIBs (not replacing them): the flow lives in the profile's scope and reports to it
            fun flow(parentScope: Scope) =
                SquireFragmentScreen(null, clearContainer = false, creator = { AccountDeletionFlowFragment.newInstance(parentScope) })

            // Second name for the deletion flow with the same parent scope.
            fun flowScreen(parentScope: Scope) = flow(parentScope)

            // clearContainer is left unset here, unlike the flow screen above.
            fun action(args: AccountDeletionActionArgs) =
                SquireFragmentScreen(args, creator = { AccountDeletionActionFragment.newInstance(args) })

            // Takes no args, so null is passed as the data value and newInstance gets no
            // arguments.
            fun typeSelection() =
                SquireFragmentScreen(null, creator = { AccountDeletionTypeSelectionFragment.newInstance() })

        }
    }

    object Surveys {

        /**
         * The popup message is the screen's data, and the fragment receives the creator's own
         * parameter.
         */
        fun flow(message: SurveyCampaignPopUpMessage) =
            SquireFragmentScreen(message, creator = { SurveysFragment.newInstance(it) })

        /**
         * Second name for flow with the same message.
         */
        fun surveyScreen(message: SurveyCampaignPopUpMessage) = flow(message)
    }

    object AskPermissions {

        /**
         * Builds a key-less Cicerone screen for any number of permissions. For example, screen()
         * with no arguments makes hasPermissions false, so an AssertionException is logged through
         * Logger3, and a screen is still returned with an empty permission array.
         */
        fun screen(vararg permissions: Permission): ScreenEffect {
            val hasPermissions = permissions.isNotEmpty()
            if (!hasPermissions) {
                Logger3.error(AssertionException("permissions could not be empty"))
                // Only non-release builds fail on a broken assertion; release builds just log it
                if ("release" != "release") {
                    require(hasPermissions) { "permissions could not be empty" }
                }
            }
            // The spread operator passes the vararg array on as separate arguments, and it does so
            // even when the array is empty.
            return ScreenEffect { AskPermissionsFragment.newInstance(*permissions) }
        }

        /**
         * Single-permission shortcut; with exactly one argument the empty check in screen never
         * fires.
         */
        fun permissionsScreen(permission: Permission) = screen(permission)

    }

    /**
     * All three Otp screens build their fragment from the creator's parameter rather than from the
     * captured args.
     */
    object Otp {

        fun confirmEmail(args: OtpEmailArgs) =
            SquireFragmentScreen(args, creator = { OtpEmailFragment.newInstance(it) })

        fun confirmPhone(args: OtpPhoneArgs) =
            SquireFragmentScreen(args, creator = { OtpPhoneFragment.newInstance(it) })

        fun flow(args: OtpFlowArgs) =
            SquireFragmentScreen(args, creator = { OtpFlowFragment.newInstance(it) })

        /**
         * Second name for flow with the same OTP args.
         */
        fun otpFlowScreen(args: OtpFlowArgs) = flow(args)

    }

}
