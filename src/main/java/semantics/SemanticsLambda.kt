/*
 * Packs many unrelated one-argument callbacks into one class: invoke switches on kind, casts
 * target and arg to the types that branch needs, and either returns a value or does a side effect
 * and returns Unit. A kind paired with a target or argument of the wrong type fails with
 * ClassCastException at the cast. Two helpers serve the switch: applyMonthSpacing for kind 11 and
 * createStarter for kinds 13 and 24. Kinds outside 0 to 28 all fall to the last branch.
 */
package semantics

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.navArgument

import com.airbnb.mvrx.MavericksState
import com.stripe.android.financialconnections.FinancialConnectionsSheetState
import com.stripe.android.financialconnections.FinancialConnectionsSheetViewModel
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationState
import com.stripe.android.financialconnections.features.manualentry.ManualEntryState
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthState
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.payments.core.authentication.DefaultPaymentAuthenticatorRegistry
import com.stripe.android.payments.core.authentication.threeds2.Stripe3DS2Authenticator
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.addresselement.AutocompleteViewModel

import java.io.File
import java.io.FileFilter

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty1

import kotlinx.coroutines.launch

import auth.AuthHost
import authflow.AuthPayloadHandler
import authflow.AuthPayloadProperty
import authflow.AuthSessionRestorer
import authflow.AuthSessionStarter
import calendar.CalendarAdapter
import challenge.ChallengeHostStarter
import challenge.ChallengeLauncherStarter
import completion.CompletionHandle
import filter.PrefixFilter
import font.FontRequest
import font.FontResolver
import font.Setting
import graphics.DrawTarget
import inject.InstanceProvider
import logging.DefaultLogger
import navigation.HostNavigationController
import navigation.NavGraphScope
import navigation.NavigationController
import navigators.OverlayNavigator
import navigators.ScreenNavigator
import networking.NetworkingPayload
import node.DrawNode
import paymentsheet.addresselement.internal.AddressComposables
import paymentsheet.addresselement.internal.AddressScreenContent
import paymentsheet.addresselement.internal.AutocompleteQueryJob
import paymentsheet.addresselement.internal.CountryArgument
import paymentsheet.addresselement.internal.EntryScreen
import paymentsheet.addresselement.internal.InputScreen
import paymentsheet.addresselement.internal.StateRestorer
import picker.PickerData
import relay.RelayHostStarter
import relay.RelayLauncherStarter
import relay.RelayStarter
import sheet.SheetStateJob
import statemodel.Answer
import statemodel.Loaded
import stepup.StepUpPayload
import ui.HostFragment

/**
 * A one-argument function whose behaviour is selected by [kind]; [target] is the captured object.
 */
class SemanticsLambda(val target: Any?, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Copies the calendar view's month padding and margins onto root, so root takes on the spacing
     * configured on that calendar.
     */
    fun applyMonthSpacing(root: ViewGroup) {
        val calendarView = (target as CalendarAdapter).calendarView
        val monthPaddingStart = calendarView.monthPaddingStart
        val monthPaddingTop = calendarView.monthPaddingTop
        val monthPaddingEnd = calendarView.monthPaddingEnd
        val monthPaddingBottom = calendarView.monthPaddingBottom
        // Relative padding puts the start value on the left in left-to-right layouts and on the
        // right in right-to-left ones.
        ViewCompat.setPaddingRelative(root, monthPaddingStart, monthPaddingTop, monthPaddingEnd, monthPaddingBottom)
        // A fresh params object is assigned, so any layout params root had before, including its
        // width and height, are replaced by wrap-content with these margins.
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.bottomMargin = calendarView.monthMarginBottom
        params.topMargin = calendarView.monthMarginTop
        params.marginStart = calendarView.monthMarginStart
        params.marginEnd = calendarView.monthMarginEnd
        root.layoutParams = params
    }

    // Kind 13 always starts through the host; otherwise the registry's launcher is used when present.
    fun createStarter(host: AuthHost): RelayStarter {
        return when (kind) {
            13 -> RelayHostStarter(host)
            else -> {
                // Kind 24 reaches this branch. It prefers the registry's launcher and falls back
                // to starting through the host only when that launcher is null.
                val launcher = ((target as InstanceProvider).get() as DefaultPaymentAuthenticatorRegistry).f
                if (launcher != null) RelayLauncherStarter(launcher) else RelayHostStarter(host)
            }
        }
    }

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Writes the role stored in target onto the receiver; the result is always Unit.
                setRole(arg as SemanticsPropertyReceiver, (target as Role).value)
                Unit
            }
            1 -> {
                val request = arg as FontRequest
                val resolver = target as FontResolver
                // Resolves a copy of the request with its first field set to null, keeping weight,
                // style, synthesis and cache key, and returns the resolved value.
                resolver.resolve(
                    FontRequest(null, request.fontWeight, request.style, request.synthesis, request.cacheKey)
                ).value
            }
            2 -> {
                // Formats a setting as its quoted axis name followed by its value; for example,
                // axis "wght" with value 700f gives "'wght' 700.0".
                val setting = arg as Setting
                "'${setting.axisName}' ${setting.value}"
            }
            3 -> {
                (target as DrawNode).draw(arg as DrawTarget)
                Unit
            }
            4 -> {
                val bundle = arg as Bundle
                val context = target as Context
                // Builds a navigation controller on the captured context and registers both
                // navigators before restoreState, so the saved state is restored with both
                // navigators already in place.
                val controller: NavigationController = HostNavigationController(context)
                val screenNavigator = ScreenNavigator()
                val navigators = controller.navigators
                navigators.add(screenNavigator)
                navigators.add(OverlayNavigator())
                controller.restoreState(bundle)
                controller
            }
            // Ignores both arg and target and always answers No.
            5 -> Answer.No
            // The false flag is passed through unchanged with the captured bundle and the given
            // state.
            6 -> StateRestorer.restore(target as Bundle, arg as MavericksState, false)
            7 -> {
                @Suppress("UNCHECKED_CAST")
                (target as KProperty1<MavericksState, Any?>).get(arg as MavericksState)
            }
            8 -> {
                val value = arg as String
                var excluded = false
                // Only a colon after the first character marks a prefix. "abc:x" checks "abc"
                // against the excluded set, while ":x" and "abc" are always kept. An excluded
                // prefix yields null.
                val separator = value.indexOf(':')
                if (separator > 0) {
                    val prefix = value.substring(0, separator)
                    excluded = PrefixFilter.excludedPrefixes.contains(prefix)
                }
                if (!excluded) value else null
            }
            // Returns only the children the captured filter accepts; per java.io.File, the result
            // is null when arg is not a directory or cannot be read.
            9 -> (arg as File).listFiles(target as FileFilter)
            // Returns false rather than throwing when the rename fails.
            10 -> (arg as File).renameTo(target as File)
            11 -> {
                applyMonthSpacing(arg as ViewGroup)
                Unit
            }
            12 -> {
                (target as com.stripe.android.a_2).b.invoke()
                Unit
            }
            13 -> createStarter(arg as AuthHost)
            14 -> {
                val key = arg as String
                // Pairs each key with the string form of the value stored under it in the captured
                // object.
                val value = (target as org.json.b_2).get(key).toString()
                Pair(key, value)
            }
            15 -> {
                val state = arg as FinancialConnectionsSheetState
                val model = target as FinancialConnectionsSheetViewModel
                // Starts the state job in the model's scope without waiting for it, so the result
                // is Unit before the job finishes.
                model.b.launch(block = SheetStateJob(model, state, null))
                Unit
            }
            16 -> {
                val state = arg as AccountPickerState
                val accounts = (target as PickerData).accounts()
                // Marks every account from the picker data as selected. Ids are collected into a
                // set, so duplicates collapse, and an empty account list clears the selection.
                state.copy(selectedIds = accounts.map { it.c }.toSet())
            }
            17 -> {
                val state = arg as LinkStepUpVerificationState
                state.copy(payload = Loaded(target as StepUpPayload))
            }
            18 -> {
                val state = arg as ManualEntryState
                // A null target is cast to Int? and so clears errorRes.
                state.copy(errorRes = target as Int?)
            }
            19 -> {
                val state = arg as NetworkingLinkVerificationState
                state.copy(payload = Loaded(target as NetworkingPayload))
            }
            20 -> {
                val state = arg as PartnerAuthState
                val model = target as PartnerAuthViewModel
                // With no value from state.b(), this registers the success handler for the auth
                // payload and then starts a new session. Otherwise it logs that value and restores
                // the existing session.
                if (state.b() == null) {
                    model.onAsync(AuthPayloadProperty, onSuccess = AuthPayloadHandler(model, null))
                    model.execute(
                        AuthSessionStarter(model, null),
                        com.stripe.android.financialconnections.features.partnerauth.h_2.y
                    )
                } else {
                    (model.p as DefaultLogger).log("Restoring auth session ${state.b()}")
                    model.execute(
                        AuthSessionRestorer(model, null),
                        com.stripe.android.financialconnections.features.partnerauth.s_2.y
                    )
                }
                Unit
            }
            21 -> {
                // A null result is ignored, so only non-null results reach the activity.
                val result = arg as GooglePayLauncher.Result?
                if (result != null) {
                    (target as GooglePayLauncherActivity).t(result)
                }
                Unit
            }
            22 -> {
                val result = arg as GooglePayPaymentMethodLauncher.Result?
                if (result != null) {
                    (target as GooglePayPaymentMethodLauncherActivity).t(result)
                }
                Unit
            }
            23 -> {
                val host = arg as AuthHost
                // As in createStarter, the captured launcher is used when present, and the host is
                // the fallback.
                val launcher = (target as Stripe3DS2Authenticator).f
                if (launcher != null) ChallengeLauncherStarter(launcher) else ChallengeHostStarter(host)
            }
            24 -> createStarter(arg as AuthHost)
            25 -> {
                val graph = arg as NavGraphScope
                val entryRoute = EntryScreen.instance.route
                // Registers three destinations on the graph, in order: the entry screen, the input
                // screen and the autocomplete screen. Only the autocomplete route takes an
                // argument, the country.
                com.bumptech.glide.f_2.r(graph, entryRoute, null, AddressComposables.entryContent, 126)
                val activity = target as AddressElementActivity
                com.bumptech.glide.f_2.r(
                    graph, InputScreen.instance.route, null,
                    kotlinx.coroutines.h0.Y(AddressScreenContent(activity, 0), true, 264620068), 126
                )
                com.bumptech.glide.f_2.r(
                    graph, "Autocomplete?country={country}",
                    listOf(navArgument("country", CountryArgument)),
                    kotlinx.coroutines.h0.Y(AddressScreenContent(activity, 1), true, 321433509), 124
                )
                Unit
            }
            26 -> {
                val query = arg as String
                val model = target as AutocompleteViewModel
                // The query job runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                model.viewModelScope.launch(block = AutocompleteQueryJob(model, query, null))
                Unit
            }
            27 -> {
                (target as HostFragment).viewModel().handleBack()
                Unit
            }
            28 -> {
                // A bitmap makes the view visible and shows it; null hides the view with GONE, so
                // it takes no layout space.
                val bitmap = arg as Bitmap?
                if (bitmap != null) {
                    val view = target as ImageView
                    view.visibility = View.VISIBLE
                    view.setImageBitmap(bitmap)
                } else {
                    (target as ImageView).visibility = View.GONE
                }
                Unit
            }
            else -> {
                // The cast only checks the argument's type; a null or any throwable leads to the
                // same completion.
                arg as Throwable?
                (target as CompletionHandle).complete()
                Unit
            }
        }
    }
}
