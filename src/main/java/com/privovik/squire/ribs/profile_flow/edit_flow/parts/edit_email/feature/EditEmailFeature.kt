/*
 * Keeps the edit-email form state in an MVICore actor-reducer feature. On start the bootstrapper
 * loads the customer and emits an UpdateEmail wish with their stored email. The actor turns each
 * wish into exactly one effect, checking email validity on the way. The reducer copies that effect
 * into State. The news publisher returns null for every input, so this feature never emits news.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature

import com.privovik.common.utils.isValidEmail
import com.privovik.squire.data.repositories.CustomerRepository
import javax.inject.Inject
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Single
import kotlin.Function0
import io.reactivex.Observable
import kotlin.Function2
import kotlin.Function3

class EditEmailFeature @Inject constructor(
        customerRepository: CustomerRepository
) : ActorReducerFeature<EditEmailFeature.Wish, EditEmailFeature.Effect, EditEmailFeature.State, EditEmailFeature.News>(
        initialState = State(),
        bootstrapper = BootStrapperImpl(customerRepository),
        actor = ActorImpl(),
        reducer = ReducerImpl(),
        newsPublisher = NewsPublisherImpl()
) {

    /**
     * Defaults hold until the bootstrap wish is reduced: the form is active, shows no error and
     * has an empty email.
     */
    data class State(
            val isActive: Boolean = true,
            val emailError: Boolean = false,
            val email: String = ""
    )

    sealed class Wish {
        data class UpdateEmail(val email: String): Wish()
        data class Activate(val activate: Boolean): Wish()
    }

    sealed class Effect {
        data class Activate(val activate: Boolean): Effect()
        data class EmailChanged(val email: String, val correct: Boolean): Effect()
    }

    sealed class News

    class BootStrapperImpl(
            val customerRepository: CustomerRepository
    ) : Function0<Observable<Wish>> {
        /**
         * fromCallable runs getCustomer only on subscription. A null customer makes the Single
         * fail with NullPointerException and no wish is emitted. A null email becomes an empty
         * string.
         */
        override fun invoke(): Observable<Wish> =
                Single.fromCallable { customerRepository.getCustomer()!! }
                        .map(
                                { Wish.UpdateEmail(it.email.orEmpty()) }
                        )
                        // casts each emitted item to Wish
                        .cast(Wish::class.java)
                        .toObservable()

    }

    class ActorImpl : Function2<State, Wish, Observable<out Effect>> {
        override fun invoke(
                state: State,
                wish: Wish
        ) =
                when (wish) {
                    is Wish.UpdateEmail -> {
                        // Validity is computed once here and carried in the effect, so the reducer
                        // stays a plain copy.
                        Observable.just(Effect.EmailChanged(wish.email, wish.email.isValidEmail()))
                    }
                    is Wish.Activate -> {
                        Observable.just(Effect.Activate(wish.activate))
                    }
                }
    }

    class ReducerImpl : Function2<State, Effect, State> {
        override fun invoke(
                state: State,
                effect: Effect
        ) =
                when (effect) {
                    is Effect.Activate -> {
                        state.copy(isActive = effect.activate)
                    }
                    is Effect.EmailChanged -> {
                        // emailError is the inverse of the validity flag. The email is stored even
                        // when invalid, so the field keeps what the user typed: an invalid entry
                        // gives email = that text and emailError = true.
                        state.copy(emailError = effect.correct.not(), email = effect.email)
                    }
                }

    }


    class NewsPublisherImpl : Function3<Wish, Effect, State, News?> {
        override fun invoke(
                wish: Wish,
                effect: Effect,
                state: State
        ) : News? = null
    }

}
