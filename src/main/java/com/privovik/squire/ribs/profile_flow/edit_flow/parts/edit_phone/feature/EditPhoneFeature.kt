/*
 * Holds one phone field: at start the stored customer's mobile number is loaded, validated and
 * kept as both the current and the initial phone, and later UpdatePhone wishes validate and
 * replace only the current phone. ActorImpl turns each wish into one effect, ReducerImpl folds it
 * into a new State, and NewsPublisherImpl emits no news.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.feature

import com.privovik.squire.data.migration.Phone
import com.privovik.squire.data.repositories.CustomerRepository
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import io.reactivex.Maybe
import io.reactivex.Observable
import javax.inject.Inject
import com.badoo.mvicore.feature.ActorReducerFeature
import com.badoo.mvicore.feature.Feature
import kotlin.Function0 as Action
import kotlin.Function2 as DayPredicate
import com.badoo.mvicore.element.NewsPublisher as EffectBlock

/**
 * Arguments go in order: starting State, bootstrapper, actor, reducer and news publisher. The
 * state starts active, error-free and without a phone.
 */
class EditPhoneFeature @Inject constructor(
    customerRepository: CustomerRepository
) : ActorReducerFeature<EditPhoneFeature.Wish, EditPhoneFeature.Effect, EditPhoneFeature.State, EditPhoneFeature.News>
    (
    State(),
    EditPhoneFeature.BootStrapperImpl(customerRepository),
    EditPhoneFeature.ActorImpl(),
    EditPhoneFeature.ReducerImpl(),
    EditPhoneFeature.NewsPublisherImpl()
) {
    /**
     * phoneError is the inverse of the last validation result. initialPhone is set only by a
     * prepopulated phone, so later edits leave it as loaded.
     */
    data class State(
        val isActive: Boolean = true,
        val phoneError: Boolean = false,
        val phone: Phone? = null,
        val initialPhone: Phone? = null
    )

    sealed class Wish {
        data class UpdatePhone(val phone: Phone) : Wish()
        data class PrepopulatePhone(val phone: Phone) : Wish()
        data class Activate(val activate: Boolean) : Wish()
    }

    sealed class Effect {
        data class PhoneChanged(
            val phone: Phone,
            val correct: Boolean,
            val initial: Boolean
        ) :
            Effect()

        data class Activate(val activate: Boolean) : Effect()
    }

    sealed class News

    // region Implementations
    class BootStrapperImpl(private val customerRepository: CustomerRepository) :
        Action<Observable<Wish>> {
        override fun invoke(): Observable<Wish> {
            // With no customer or no mobile, the callable yields null, so the Maybe completes
            // empty, no PrepopulatePhone wish is sent and phone stays null.
            return Maybe.fromCallable<Phone> {
                customerRepository.getCustomer()?.let {
                    return@let it.mobile
                }
            }
                .map { Wish.PrepopulatePhone(it) }
                .cast(Wish::class.java)
                .toObservable()
        }
    }

    class ActorImpl :
        DayPredicate<State, Wish, Observable<Effect>> {

        /**
         * The initial flag passes through unchanged and tells the reducer whether to also set
         * initialPhone.
         */
        private fun validatePhone(phone: Phone, initial: Boolean): Observable<Effect> {
            val phoneUtil = PhoneNumberUtil.getInstance()
            var phoneNumber: Phonenumber.PhoneNumber? = null
            try {
                // A number without a leading plus sign is read as a US number. Unparseable text
                // throws, which leaves phoneNumber null and gives correct = false instead of an
                // error.
                phoneNumber = phoneUtil.parse(phone.toString(), "US")
            } catch (e: NumberParseException) {
            }

            var correct = false
            if (phoneNumber != null && phoneUtil.isValidNumber(phoneNumber)) {
                // Validate success
                correct = true
            }

            return Observable.just(Effect.PhoneChanged(phone, correct, initial))
        }

        override fun invoke(
            state: State,
            wish: Wish
        ): Observable<Effect> {
            // State is not consulted, and the two phone wishes differ only in the initial flag.
            return when (wish) {
                is Wish.UpdatePhone -> validatePhone(wish.phone, false)
                is Wish.PrepopulatePhone -> validatePhone(wish.phone, true)
                is Wish.Activate -> Observable.just(Effect.Activate(wish.activate))
            }
        }
    }

    class ReducerImpl : DayPredicate<State, Effect, State> {
        override fun invoke(
            state: State,
            effect: Effect
        ): State {
            return when (effect) {
                is Effect.PhoneChanged -> {
                    // Example: a valid loaded phone gives phoneError false, with phone and
                    // initialPhone both set to it. A following invalid edit sets phoneError true
                    // and phone to the edit, and keeps initialPhone.
                    return when (effect.initial) {
                        true -> state.copy(
                            phoneError = effect.correct.not(),
                            phone = effect.phone,
                            initialPhone = effect.phone
                        )
                        false -> state.copy(
                            phoneError = effect.correct.not(),
                            phone = effect.phone
                        )
                    }
                }

                is Effect.Activate ->
                    state.copy(isActive = effect.activate)
            }
        }
    }

    class NewsPublisherImpl :
        EffectBlock<Wish, Effect, State, News?> {
        override fun invoke(
            wish: Wish,
            effect: Effect,
            state: State
        ): News? {
            return null
        }
    }
    // endregion
}
