/*
 * Implements one RxJava Function whose behaviour is picked by kind, covering mappings for the
 * auth, appointment, promo code, time selection and main flow features. Each branch casts target
 * and the input to the types its kind expects, so a caller must pair kind with matching values or
 * a ClassCastException follows. Some branches ignore the input and only wrap or call target, while
 * others ignore target. Some return an Observable and others a plain value, so callers must treat
 * the result as their chosen kind expects. Any kind outside 0 to 12 goes to the last branch.
 */
package com.privovik.squire.data.auth

import com.privovik.resources.Text
import com.privovik.squire.data.migration.Appointment
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.network.responses.NextTimeResponse
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.ValidationResult
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.feature.AppointmentDetailsFeature
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.AppointmentLookupFeature
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.feature.SignInPhoneFeature
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature
import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTime
import com.privovik.squire.ribs.booking_flow.choose_time.TimeBlock
import com.privovik.squire.ribs.booking_flow.choose_time.feature.ChooseTimeFeature
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl
import com.google.firebase.inappmessaging.internal.RateLimitProto
import com.google.firebase.inappmessaging.internal.RateLimiterClient
import io.reactivex.Observable
import io.reactivex.functions.Function
import com.google.android.gms.tasks.TaskCompletionSource
import timber.log.Timber
import java.time.Instant
import java.time.ZoneId
import java.util.UUID

/*
 * One mapping function shared by several callers; [kind] selects the mapping
 * and [target] carries the value it was created with.
 */
class CaseMapper(
    val target: Any,
    val kind: Int
) : Function<Any, Any> {

    override fun apply(o: Any): Any {
        return when (kind) {
            0 -> {
                val impl = target as AuthorizationFeature.ActorImpl
                val effect = o as AuthorizationFeature.Effect
                // An Execute effect for a Kyc wish whose user id is empty is logged and replaced
                // by a sign-out; every other effect passes through unchanged.
                if (effect is AuthorizationFeature.Effect.Execute) {
                    val wish = effect.wish
                    if (wish is AuthorizationFeature.Wish.Kyc && wish.user.id.isEmpty()) {
                        Timber.e(SignOutDuringAuthCheckException())
                        return impl.signOut(false)
                    }
                }
                Observable.just(effect)
            }
            1 -> {
                val mapper = target as (ApptByConfirmationResponse) -> Any?
                mapper(o as ApptByConfirmationResponse) as List<*>
            }
            2 -> {
                val repository = target as CustomerRepository
                // Ignores the input and fetches the customer from the repository's API.
                repository.api.getCustomer()
            }
            3 -> {
                val apply = target as AddPromoCodeFeature.Wish.Apply
                val result = o as ValidationResult
                val error = result.promo.error
                // A null or empty error means success; a null promoAmount becomes 0, so a code
                // with no amount applies as 0.
                if (error.isNullOrEmpty()) {
                    val promoAmount = result.promo.promoAmount
                    AddPromoCodeFeature.Effect.CodeApplied(apply.code, promoAmount ?: 0)
                } else {
                    AddPromoCodeFeature.Effect.ErrorText(Text.PlainText(result.promo.error))
                }
            }
            4 -> {
                val impl = target as AppointmentDetailsFeature.ActorImpl
                val throwable = o as Throwable
                val text = impl.errorDelegate.toText(throwable)
                // The match is case-sensitive and only checked on plain text; on a match the error
                // is shown here and no effect is emitted.
                if (text is Text.PlainText &&
                    text.value.contains("barber doesn't allow cancellations", false)
                ) {
                    Timber.i("Cancellation is not allowed")
                    impl.errorShower.showError(text)
                    Observable.empty<Any>()
                } else {
                    Observable.just(AppointmentDetailsFeature.Effect.Error(throwable))
                }
            }
            5 -> AppointmentLookupFeature.Effect.FailedValidation(target as Throwable)
            6 -> AppointmentLookupFeature.Effect.ReturnAppointment(target as ApptByConfirmationResponse)
            7 -> SignInPhoneFeature.Effect.Execute(target as SignInPhoneFeature.Wish)
            8 -> (target as SignupFeature.ActorImpl).handleSignUpError(target, o as Throwable)
            9 -> {
                val state = target as ChooseTimeFeature.State
                val response = o as NextTimeResponse
                val day = response.day
                // A missing day falls back to epoch 0, and the local date depends on the shop's
                // zone: zones behind UTC give the day before the epoch date.
                Instant.ofEpochMilli(day?.time ?: 0L)
                    .atZone(ZoneId.of(state.shopTimeZone))
                    .toLocalDate()
            }
            10 -> {
                val input = o as ChooseTime.Input.TimeInput
                val suggested = input.suggested
                // Suggested slots are sorted by time while available slots keep their order; each
                // slot is paired with a new random UUID, so mapping the same input twice gives
                // different ids.
                val suggestedTimes = suggested.slots
                    .sortedBy { it.time }
                    .map { time -> Pair(time, UUID.randomUUID()) }
                val block = TimeBlock(suggested.category, suggestedTimes)
                val available = input.available.map { simpleBlock ->
                    TimeBlock(
                        simpleBlock.category,
                        simpleBlock.slots.map { time -> Pair(time, UUID.randomUUID()) }
                    )
                }
                ChooseTimeFeature.Wish.SetSuggestedAndAvailable(block, available)
            }
            11 -> {
                val impl = target as MainFlowFeature.ActorImpl
                val appointment = o as Appointment
                val customer = impl.customerRepository.getCustomer()
                // && binds tighter than ||, so the deeplink fails if a signed-in customer's id
                // differs from the appointment's, or if there is no confirmation code; a null
                // customer or customer id passes the first test.
                if (customer?.id != null && customer.id != appointment.customerId ||
                    appointment.confirmationCode == null
                ) {
                    Observable.just(MainFlowFeature.Effect.DeeplinkAuthError)
                } else {
                    impl.loadReservation(appointment.confirmationCode!!, true)
                }
            }
            12 -> DisplayCallbacksImpl.c(target as TaskCompletionSource<*>, o as Throwable)
            else -> RateLimiterClient.g(target as RateLimiterClient, o as RateLimitProto.RateLimit)
        }
    }
}
