/*
 * Resolves incoming deep links in a stateless update loop and reports what they contain to the
 * rest of the screen. An Intent arrives on Inputs and becomes Msg.InputReceived. Update answers
 * with ProcessDeepLinkIntent, which reads a reservation code extra or parses the intent data into
 * a DeepLinkResult. Direct results are emitted on Outputs right away and tracked for analytics. A
 * short link first goes through LoadShortDeepLink, which reads the redirect target over HTTP and
 * feeds the parsed result back as ShortLinkProcessed. SubscribeToInputs must be collecting before
 * intents are emitted.
 */
package com.privovik.squire.screens.home.deep_links

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.alerts.AlertEffects
import com.privovik.alerts.AlertShower
import com.privovik.alerts.data.AlertType
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.resources.Text
import com.privovik.squire.data.features.appointments.HomeAppointmentsInfo
import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.utils.deeplink.DeepLinkHelper
import com.privovik.squire.utils.deeplink.DeepLinkMalformedException
import com.privovik.squire.utils.deeplink.DeepLinkResult
import com.privovik.squire.utils.deeplink.DeepLinksAnalytics
import com.privovik.squire.utils.deeplink.UnknownDeepLinkException
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize
import timber.log.Timber

object DeepLinksHeadless {

    // INPUTS AND OUTPUTS
    class Inputs : MutableSharedFlow<Input> by MutableSharedFlow()
    /**
     * Both flows are plain MutableSharedFlow instances with no replay. An input emitted while
     * nothing collects Inputs is never delivered, and an output emitted while nothing collects
     * Outputs is dropped.
     */
    class Outputs : MutableSharedFlow<Output> by MutableSharedFlow()

    // DEPENDENCIES
    class Deps @Inject constructor(
            val inputs: Inputs,
            val outputs: Outputs,
            val deepLinkHelper: DeepLinkHelper,
            val deepLinksAnalytics: DeepLinksAnalytics,
            errorDelegate: ErrorDelegate,
            val alertShowerInputs: AlertShower.Inputs,
            customersRepository: CustomersRepository
    )

    // STATE
    @Parcelize
    object State : Parcelable

    // INPUT
    sealed class Input {
        /**
         * Carries the whole Intent rather than its URI because ProcessDeepLinkIntent mutates it,
         * removing the reservation code extra or clearing its data, so a second delivery of the
         * same Intent finds nothing to parse.
         */
        data class DeepLinkIntent(val intent: Intent) : Input()
    }

    // OUTPUT
    sealed class Output {
        /**
         * Each processed intent is reported through one of these subclasses, and the listener
         * tells the cases apart by type.
         */
        sealed class DeepLinkProcessingFinished : Output() {
            data class WithApptId(val appointmentId: String) : DeepLinkProcessingFinished()
            data class WithReservationCode(val reservationCode: String) : DeepLinkProcessingFinished()
            /**
             * Only produced after a short link resolves to a link the helper reports as unknown;
             * an unknown link taken straight from the intent gives WithNoData instead.
             */
            data class WithWebLink(val url: String) : DeepLinkProcessingFinished()
            object WithNoData : DeepLinkProcessingFinished() // in case of malformed or unknown link
            data class DeepLinkProcessingSucceededWithAppt(
                    val result: HomeAppointmentsInfo,
                    val openAppointmentWithCode: String
            ) : DeepLinkProcessingFinished()
        }
    }

    // MSG
    sealed class Msg {
        data class InputReceived(val input: Input) : Msg()
        /**
         * Nullable because the intent may carry neither a reservation code extra nor data, in
         * which case ProcessDeepLinkIntent has nothing to parse.
         */
        data class DeepLinkResultLoaded(val deepLinkResult: DeepLinkResult?) : Msg()
        /**
         * Kept apart from DeepLinkResultLoaded so a resolved short link cannot start another
         * lookup and unknown targets become web links; analytics for this path is tracked inside
         * LoadShortDeepLink.
         */
        data class ShortLinkProcessed(
                val deepLinkResult: DeepLinkResult
        ) : Msg()
    }

    // UPDATE
    fun update(msg: Msg, state: State): Upd<State, Msg, Deps> {
        // Every branch returns the same State object, so update differs only in the effects it
        // schedules.
        return when (msg) {
            is Msg.InputReceived -> when (val input = msg.input) {
                is Input.DeepLinkIntent -> stateWithEffect(state, Effects.ProcessDeepLinkIntent(input.intent))
            }
            is Msg.DeepLinkResultLoaded -> when (val deepLinkResult = msg.deepLinkResult) {
                is DeepLinkResult.Appointment -> {
                    // if external appt id is discovered as result of deep link processing, notify somebody out there
                    val effects = setOf(Effects.NotifyOutput(Output.DeepLinkProcessingFinished.WithApptId(deepLinkResult.appointmentId)),
                            Effects.TrackAnalytics(deepLinkResult))
                    Upd(state, effects)
                }
                is DeepLinkResult.ReservationCode -> {
                    // if reservation code is discovered as result of deep link processing, notify somebody out there
                    val effects = setOf(Effects.NotifyOutput(Output.DeepLinkProcessingFinished.WithReservationCode(deepLinkResult.reservationCode)),
                            Effects.TrackAnalytics(deepLinkResult))
                    Upd(state, effects)
                }
                is DeepLinkResult.ShortLink -> {
                    // No output and no tracking yet: the short URL is resolved first, and its
                    // result comes back as ShortLinkProcessed.
                    stateWithEffect(state, Effects.LoadShortDeepLink(deepLinkResult.url))
                }
                is DeepLinkResult.MalformedDeepLink -> {
                    // in case of malformed link notify main component and show error
                    Timber.e(DeepLinkMalformedException(deepLinkResult.url))
                    // The type argument makes the mixed set match the declared Set<Effekt<Deps,
                    // Msg>>, and the alert takes its target flow from deps.alertShowerInputs when
                    // it runs.
                    val effects = setOf<Effekt<Deps, Msg>>(Effects.NotifyOutput(Output.DeepLinkProcessingFinished.WithNoData),
                            AlertEffects.ShowAlert(
                                    Text.ResText(R.string.error_deeplink_generic),
                                    AlertType.Error,
                                    { deps -> deps.alertShowerInputs }
                            ))
                    Upd(state, effects)
                }
                is DeepLinkResult.UnknownDeepLink -> {
                    // in case of unknown link notify main component and log exception
                    Timber.e(UnknownDeepLinkException(deepLinkResult.url))
                    // Unlike a malformed link, an unrecognized one shows no alert; the listener is
                    // only told there is no data.
                    stateWithEffect(
                            state,
                            Effects.NotifyOutput(Output.DeepLinkProcessingFinished.WithNoData)
                    )
                }
                // Reached when the intent had no reservation code and no data, for example when
                // the same Intent is processed again after ProcessDeepLinkIntent consumed it.
                null -> {
                    // in case if deep link result is null which means that something unknown and strange happened
                    Timber.e(UnknownDeepLinkException("Deep link result is null"))
                    stateWithEffect(state, Effects.NotifyOutput(Output.DeepLinkProcessingFinished.WithNoData))
                }
            }
            is Msg.ShortLinkProcessed -> when (val deepLinkResult = msg.deepLinkResult) {
                is DeepLinkResult.Appointment -> {
                    // if external appt id is discovered as result of deep link processing, notify somebody out there
                    stateWithEffect(state, Effects.NotifyOutput(Output.DeepLinkProcessingFinished.WithApptId(deepLinkResult.appointmentId)))
                }
                is DeepLinkResult.ReservationCode -> {
                    // if reservation code is discovered as result of deep link processing, notify somebody out there
                    stateWithEffect(state, Effects.NotifyOutput(Output.DeepLinkProcessingFinished.WithReservationCode(deepLinkResult.reservationCode)))
                }
                is DeepLinkResult.ShortLink -> {
                    // short link should be already resolved
                    stateWithEffect(state, Effects.NotifyOutput(Output.DeepLinkProcessingFinished.WithNoData))
                }
                is DeepLinkResult.MalformedDeepLink -> {
                    // in case of malformed link notify main component and show error
                    Timber.e(DeepLinkMalformedException(deepLinkResult.url))
                    // Same handling as the first pass: the listener gets WithNoData and the
                    // generic deep link error alert is shown.
                    val effects = setOf<Effekt<Deps, Msg>>(Effects.NotifyOutput(Output.DeepLinkProcessingFinished.WithNoData),
                            AlertEffects.ShowAlert(
                                    Text.ResText(R.string.error_deeplink_generic),
                                    AlertType.Error,
                                    { deps -> deps.alertShowerInputs })
                    )
                    Upd(state, effects)
                }
                is DeepLinkResult.UnknownDeepLink -> {
                    // in case of unknown link pass it on as a web link
                    val effect = setOf(Effects.NotifyOutput(Output.DeepLinkProcessingFinished.WithWebLink(deepLinkResult.url)))
                    // For example, a Location that the helper reports as unknown comes back as
                    // WithWebLink carrying that URL, so the listener can still open it.
                    Upd(state, effect)
                }
            }
        }
    }

    // EFFECTS
    class Effects {

        /**
         * Observes source of [Input].
         * One of input is a DeepLinkIntent
         */
        object SubscribeToInputs : Effekt<Deps, Msg> by Effekt.invoke(
                { it.inputs.map { input -> Msg.InputReceived(input) } }
        )

        /**
         * Processes received deep link intent
         */
        data class ProcessDeepLinkIntent(private val intent: Intent) : Effekt<Deps, Msg> by Effekt.single (
                { deps ->
                    val deepLinkResult = if (intent.extras?.getString("reservationCode") != null) {
                        // The extra wins over intent data: when both are present, only the
                        // reservation code is used and the data stays in place. The !! relies on
                        // the null check just above, which reads the same key.
                        DeepLinkResult.ReservationCode(intent.extras?.getString("reservationCode")!!)
                            .also {
                                // getExtras() returns a copy, so the extra is removed from the intent itself
                                intent.removeExtra("reservationCode")
                            }
                    } else {
                        // With no data this yields null, which update turns into WithNoData.
                        intent.data?.let {
                            deps.deepLinkHelper.parseDeepLink(it)
                                    .also { intent.data = null }    // consume the link so it is processed only once
                        }
                    }
                    // A message is returned even for a null result, so update always gets a chance
                    // to report back.
                    Msg.DeepLinkResultLoaded(deepLinkResult)
                }
        )

        /**
         * Performs short deep linking lookup network request
         */
        data class LoadShortDeepLink(private val shortDeepLinkUrl: String) : Effekt<Deps, Msg>  by Effekt.Companion.Builder(Dispatchers.IO).single(
                synchronousCall@ { deps ->
                    val connection = URL(shortDeepLinkUrl).openConnection() as HttpURLConnection
                    // Redirects are not followed so the first response keeps its Location header;
                    // following them would return the final page's headers instead.
                    connection.instanceFollowRedirects = false
                    // Reading a header makes HttpURLConnection send the request implicitly, and a
                    // missing header gives null.
                    val url = try { connection.getHeaderField("Location") } finally { connection.disconnect() }   // we expect header field called Location

                    // Without a Location header, the short URL itself is parsed. If the helper
                    // again reports a short link, update answers WithNoData instead of looking it
                    // up again.
                    val result = deps.deepLinkHelper.parseDeepLink(Uri.parse(url ?: shortDeepLinkUrl))
                    // Tracking happens here on the resolved result, which is why the
                    // ShortLinkProcessed branches of update schedule no TrackAnalytics.
                    deps.deepLinksAnalytics.trackDeepLink(result)

                    Msg.ShortLinkProcessed(result)
                }
        )

        /**
         * Tracks without producing a message; update uses it only for appointment and reservation
         * code results found directly in the intent.
         */
        data class TrackAnalytics(val deepLinkResult: DeepLinkResult) : Effekt<Deps, Msg>by Effekt.idle ({
            it.deepLinksAnalytics.trackDeepLink(deepLinkResult)
        })

        /**
         * Notify someone out of component.
         */
        data class NotifyOutput(val output: Output) : Effekt<Deps, Msg> by Effekt.idle ({
            it.outputs.emit(output)
        })

    }
}
