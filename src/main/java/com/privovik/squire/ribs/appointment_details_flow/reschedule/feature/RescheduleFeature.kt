/*
 * Drives the rescheduling of an existing appointment as an MVICore feature: each Wish goes to
 * ActorImpl, which turns it into a stream of Effects, ReducerImpl folds those effects into State,
 * and NewsPublisherImpl turns two effects into one-off News. Callers must send SetData and a
 * non-null SetTime before Reschedule, because the actor and the publisher force-unwrap the date,
 * shop and barber. Until prompts are agreed, Reschedule only raises a ShowAgreement news carrying
 * the prompts. Sending PromptsAgreed then performs the update call and flags the agreement. The
 * bootstrapper emits nothing, so the feature stays idle until it receives wishes.
 */
package com.privovik.squire.ribs.appointment_details_flow.reschedule.feature

import io.reactivex.android.schedulers.AndroidSchedulers as CallbackSchedulers
import com.privovik.common.time.ShopDateTime
import com.privovik.squire.android.app.AppEventSink
import com.privovik.squire.data.migration.Barber
import com.privovik.squire.data.migration.Service
import com.privovik.squire.data.migration.Shop
import com.privovik.squire.data.network.apis.AppointmentsApi
import com.privovik.squire.data.network.error.RetrofitException
import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompt
import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.DefaultPrompts
import kotlin.Function2 as BinaryFunction
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.badoo.mvicore.feature.ActorReducerFeature
import com.badoo.mvicore.feature.Feature
import io.reactivex.Observable as EventStream
import io.reactivex.schedulers.Schedulers as WorkerSchedulers

/**
 * Starts from a default State with processing and success false, an empty apptId and no date, shop
 * or barber.
 */
class RescheduleFeature @Inject constructor(appointmentsApi: AppointmentsApi) : ActorReducerFeature<RescheduleFeature.Wish, RescheduleFeature.Effect, RescheduleFeature.State, RescheduleFeature.News>(
    State(),
    BootStrapperImpl(),
    ActorImpl(appointmentsApi),
    ReducerImpl(),
    NewsPublisherImpl()
) {

    /**
     * Only the reschedule result effects set success and failMessage. The reducer never resets
     * shouldExpand or expandHandled once they become true.
     */
    data class State(
        val processing: Boolean = false,
        val success: Boolean = false,

        val dateTime: Date? = null,
        val apptId: String = "",

        val shop: Shop? = null,
        val barber: Barber? = null,

        val failMessage: String? = null,
        val shouldExpand: Boolean = false,
        val expandHandled: Boolean = false,
        val promptsAgreed: Boolean = false
    )

    sealed class Wish {
        data class SetTime(val dateTime: Date?) : Wish()

        data class SetData(
            val appointmentId: String,
            val shop: Shop,
            val barber: Barber,
            val services: Collection<Service>
        ) : Wish()

        /**
         * Reschedule runs the agreement check or the update call. ConfirmReschedule changes no
         * state and only produces Rescheduled news.
         */
        object Reschedule : Wish()
        object ConfirmReschedule : Wish()
        object Expand : Wish()
        object HandleExpand : Wish()
        object PromptsAgreed : Wish()
    }

    sealed class Effect {
        object StartedProcessing : Effect()

        object RescheduleSuccess : Effect()

        object ConfirmReschedule : Effect()
        data class RescheduleFail(val throwable: Throwable) : Effect()
        data class SetTime(val dateTime: Date?) : Effect()
        data class SetData(
            val appointmentId: String,
            val shop: Shop,
            val barber: Barber,
            val services: Collection<Service>
        ) : Effect()
        object Expand : Effect()
        object HandleExpand : Effect()
        object ShowAgreement : Effect()
        object PromptsAgreed : Effect()
    }

    sealed class News {
        object Rescheduled : News()
        data class ShowAgreement(val prompts: List<AgreementPrompt>) : News()
    }

    class BootStrapperImpl : Bootstrapper<Wish> {
        override fun invoke(): EventStream<Wish> = EventStream.empty()
    }

    /**
     * Most wishes pass straight through as a single matching effect. Only Reschedule and
     * PromptsAgreed do real work.
     */
    class ActorImpl(val appointmentsApi: AppointmentsApi) : BinaryFunction<State, Wish, EventStream<out Effect>> {
        override fun invoke(state: State, wish: Wish): EventStream<out Effect> {
            return when (wish) {
                is Wish.SetTime -> {
                    EventStream.just(Effect.SetTime(wish.dateTime))
                }
                is Wish.SetData -> {
                    EventStream.just(
                        Effect.SetData(
                            wish.appointmentId,
                            wish.shop,
                            wish.barber,
                            wish.services
                        )
                    )
                }
                is Wish.Reschedule -> {
                    // Throws if no non-null date has been set. The agreement flag comes from
                    // state, so the first attempt normally shows prompts rather than calling the
                    // API.
                    reschedule(state.promptsAgreed, state.apptId, state.dateTime!!)
                }
                is Wish.ConfirmReschedule -> {
                    EventStream.just(Effect.ConfirmReschedule)
                }
                is Wish.PromptsAgreed -> {
                    // Passes true explicitly, because state.promptsAgreed is still false at this
                    // point. concatWith subscribes to the PromptsAgreed effect only after the
                    // update stream completes, so the flag flips after the success or failure
                    // effect.
                    reschedule(promptsAgreed = true, state.apptId, state.dateTime!!).concatWith(
                        EventStream.just(
                            Effect.PromptsAgreed
                        )
                    )
                }
                is Wish.Expand -> {
                    EventStream.just(Effect.Expand)
                }
                is Wish.HandleExpand -> {
                    EventStream.just(Effect.HandleExpand)
                }
            }
        }

        /**
         * Without agreement it returns just ShowAgreement and makes no network call. With
         * agreement it emits StartedProcessing first, then exactly one RescheduleSuccess or
         * RescheduleFail.
         */
        fun reschedule(promptsAgreed: Boolean, apptId: String, dateTime: Date): EventStream<Effect> {
            return if (promptsAgreed) {
                // Sends the chosen date and asks the server to send notifications for the change.
                appointmentsApi
                    .updateAppointment(apptId, mapOf(
                        "dateTime" to dateTime,
                        "sendNotifications" to true
                    ))
                    .toObservable()
                    .subscribeOn(WorkerSchedulers.io())
                    .delay(2, TimeUnit.SECONDS)
                    .observeOn(CallbackSchedulers.mainThread())
                    .map {
                        Effect.RescheduleSuccess
                    }
                    .cast(Effect::class.java)
                    .onErrorReturn {
                        Effect.RescheduleFail(it)
                    }
                    .doOnError(AppEventSink(2))
                    .startWith(Effect.StartedProcessing)
            } else {
                EventStream.just(Effect.ShowAgreement)
            }
        }
    }

    /**
     * Reduces effects to new State copies. The services list in SetData is not stored.
     */
    class ReducerImpl : BinaryFunction<State, Effect, State> {
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                is Effect.StartedProcessing -> {
                    state.copy(processing = true)
                }
                is Effect.RescheduleSuccess -> {
                    state.copy(processing = false, success = true)
                }
                is Effect.RescheduleFail -> {
                    // For a RetrofitException the message is extracted from it. Any other
                    // throwable gets a fixed generic text.
                    val message = if (effect.throwable is RetrofitException) {
                        effect.throwable.extractMessage()
                    } else {
                        "Failed to reschedule"
                    }

                    state.copy(processing = false, failMessage = message)
                }
                is Effect.ConfirmReschedule -> {
                    // ConfirmReschedule and ShowAgreement leave state as it is, because they exist
                    // to trigger news.
                    state
                }
                is Effect.SetTime -> {
                    state.copy(dateTime = effect.dateTime)
                }
                is Effect.SetData -> {
                    state.copy(
                        apptId = effect.appointmentId,
                        shop = effect.shop,
                        barber = effect.barber
                    )
                }
                is Effect.Expand -> {
                    state.copy(shouldExpand = true)
                }
                is Effect.HandleExpand -> {
                    state.copy(expandHandled = true)
                }
                is Effect.ShowAgreement -> {
                    state
                }
                is Effect.PromptsAgreed -> {
                    state.copy(promptsAgreed = true)
                }
            }
        }
    }

    /**
     * Only ConfirmReschedule and ShowAgreement produce news. Every other effect returns null.
     */
    class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            return when (effect) {
                is Effect.ConfirmReschedule -> News.Rescheduled
                is Effect.ShowAgreement -> {
                    // Requires SetData to have run, otherwise this throws while building the
                    // prompts.
                    val shop = state.shop!!
                    val timezone = shop.timezone
                    val barber = state.barber!!
                    val canCustomerCancel = barber.canCustomerCancel
                    val advanceCancelMins = barber.advanceCancelMins
                    val date = state.dateTime

                    val prompts = mutableListOf<AgreementPrompt>()
                    // An adults-only shop adds that prompt first. A cancellation prompt is always
                    // added after it.
                    if (shop.adultsOnly)
                        prompts.add(DefaultPrompts.adultsOnly)

                    prompts.add(
                        AgreementPrompt.DynamicCancellation(
                            if (date != null && advanceCancelMins != null && canCustomerCancel == true &&
                                advanceCancelMins != 0
                            ) {
                                // Latest time the customer may still cancel, in the shop's time zone
                                val shopZoneId = ZoneId.of(timezone ?: "UTC")
                                // Subtracts minutes on the local wall-clock time before
                                // re-attaching the zone. For example, a 15:00 shop-local
                                // appointment with advanceCancelMins 120 gives 13:00 in the same
                                // zone. A null timezone falls back to UTC.
                                val lastCancellationTime = Instant.ofEpochMilli(date.time).atZone(shopZoneId)
                                    .toLocalDateTime().minusMinutes(advanceCancelMins.toLong())
                                ShopDateTime(ZonedDateTime.of(lastCancellationTime, shopZoneId))
                            } else {
                                null
                            },
                            false
                        )
                    )

                    // The list holds one prompt, or two when the shop is adults-only.
                    News.ShowAgreement(prompts)
                }
                else -> null
            }
        }
    }
}
