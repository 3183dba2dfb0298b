/*
 * Runs the signup screen's state machine on MVICore: wishes go to ActorImpl, which returns a
 * stream of Effects; ReducerImpl folds setter Effects into State; NewsPublisherImpl turns outcome
 * Effects into News or shows an error. Input wishes (SetEmailAndPassword, SetNamesAndPhone) must
 * arrive before SignUp, because SignUp reads every field from State rather than from the wish.
 * ResendCode and PhoneVerified depend on State.customer, which only the SetCustomer effect fills,
 * and in this actor only the Google regular-auth path emits it. Every successful sign-in path
 * hands the token and customer to AuthorizationFeature through signInUser.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text
import com.privovik.squire.android.main.CanShowError
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.customers.DisabledCustomer
import com.privovik.squire.data.features.users.UsersRepository
import com.privovik.squire.data.migration.Customer
import com.privovik.squire.data.network.apis.SignInApi
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.data.network.error.RetrofitException
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.data.repositories.CustomerNotFoundException
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature.Companion.create
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import com.badoo.mvicore.feature.ActorReducerFeature
import timber.log.Timber

/**
 * The initial State reads usersRepository.hasCustomerAccount() once, when the feature is built.
 * The later Google path uses that value, so a change in the repository afterwards does not reach
 * this feature instance.
 */
class SignupFeature @Inject constructor(
    customerRepository: CustomerRepository,
    appointmentRepository: AppointmentRepository,
    errorShower: CanShowError,
    errorDelegate: ErrorDelegate,
    authorizationFeature: AuthorizationFeature,
    signInApi: SignInApi,
    usersRepository: UsersRepository
) :
    ActorReducerFeature<SignupFeature.Wish, SignupFeature.Effect, SignupFeature.State, SignupFeature.News>(
        State(
            allowAccountRestoration = usersRepository.hasCustomerAccount()
        ),
        BootStrapperImpl(),
        ActorImpl(
            customerRepository = customerRepository,
            errorShower = errorShower,
            errorDelegate = errorDelegate,
            authorizationFeature = authorizationFeature,
            signInApi = signInApi,
            appointmentRepository = appointmentRepository
        ),
        ReducerImpl(),
        NewsPublisherImpl(errorShower)
    ) {

    /**
     * Emits nothing, so the feature stays idle with its initial State until the first Wish
     * arrives.
     */
    class BootStrapperImpl : () -> Observable<Wish> {
        override fun invoke(): Observable<Wish> {
            return Observable.empty()
        }
    }

    sealed class Wish {
        data class SetEmailAndPassword(
            val email: String,
            val password: String
        ) : Wish()

        data class SetNamesAndPhone(
            val firstName: String,
            val lastName: String,
            val phone: String
        ) : Wish()

        data class ContinueWithGoogle(
            val googleIdToken: String
        ) : Wish()

        object SignUp                               : Wish()

        object ResendCode                           : Wish()
        /**
         * Signs in with a token and customer obtained elsewhere, without copying either into
         * State.
         */
        data class SignedIn(val token: String, val customer: Customer): Wish()

        object PhoneVerified                        : Wish()

        data class Error(val text: Text): Wish()
    }

    sealed class Effect {
        data class SetEmail(
            val email: String
        ) : Effect()

        data class SetPassword(
            val password: String
        ) : Effect()


        data class SetFirstName(
            val firstName: String
        ) : Effect()

        data class SetLastName(
            val lastName: String
        ) : Effect()

        data class SetPhone(
            val phone: String
        ) : Effect()

        data class SetCustomer(
            val token: String,
            val customer: Customer
        ) : Effect()

        data class NotifyAccountIsDisabled(val disabledCustomer: DisabledCustomer): Effect()

        object UserCreated                                      : Effect()
        object UserSaved                                        : Effect()

        object UserCreationFailed                               : Effect()

        object CodeRequestSuccess : Effect()
        data class CodeRequestError(val throwable: Throwable) : Effect()

        data class Error(
            val text: Text
        ) : Effect()
        {
            /**
             * Uses the throwable's message as plain text, or the generic error resource when the
             * message is null. For example, an exception with message "timeout" becomes
             * PlainText("timeout"), while a message-less one shows R.string.error_generic.
             */
            constructor(throwable: Throwable) : this(
                text = throwable.message?.let { Text.PlainText(it)} ?: Text.ResText(R.string.error_generic)
            )
        }
    }

    /**
     * The string fields start empty and are filled only by the setter effects. token and customer
     * change only through SetCustomer.
     */
    data class State(
        val allowAccountRestoration: Boolean,
        val email: String = "",
        val password: String = "",
        val firstName: String = "",
        val lastName: String = "",
        val phone: String = "",
        val token: String = "",
        val customer: Customer? = null,
    )

    sealed class News {
        object UserCreated : News()

        object CodeRequestSuccess : News()
        data class CodeRequestError(val throwable: Throwable) : News()

        object UserSaved : News()

        object UserCreationFailed : News()
        data class AccountIsDisabled(val disabledCustomer: DisabledCustomer) : News()
    }

    class ActorImpl(
        val customerRepository: CustomerRepository,
        appointmentRepository: AppointmentRepository,
        val errorShower: CanShowError,
        val errorDelegate: ErrorDelegate,
        val authorizationFeature: AuthorizationFeature,
        val signInApi: SignInApi
    ) : (State, Wish) -> Observable<out Effect> {
        override fun invoke(
            state: State,
            wish: Wish
        ): Observable<out Effect> {
            // Each branch returns an Observable of effects. The effects are reduced in emission
            // order, so the order of startWith and concatWith below decides what State holds when
            // later effects are published.
            return when (wish) {
                is Wish.SetEmailAndPassword -> Observable.merge(
                    Observable.just(Effect.SetEmail(wish.email)),
                    Observable.just(Effect.SetPassword(wish.password))
                )

                is Wish.SetNamesAndPhone -> Observable.merge(
                    Observable.just(Effect.SetFirstName(wish.firstName)),
                    Observable.just(Effect.SetLastName(wish.lastName)),
                    Observable.just(Effect.SetPhone(wish.phone))
                )

                is Wish.ContinueWithGoogle -> customerRepository
                    .signInByGoogleToken(wish.googleIdToken)
                    .observeOn(AndroidSchedulers.mainThread())
                    .create(allowAccountRestoration = state.allowAccountRestoration,
                        onRegularAuth = { response ->
                            signInUser(
                                token = response.token,
                                customer = response.user.customer
                            ).startWith(
                                Effect.SetCustomer(
                                    token = response.token,
                                    customer = response.user.customer
                                )
                            )
                        },
                        onUserDisabled = { disabledCustomer ->
                            Observable.just(Effect.NotifyAccountIsDisabled(disabledCustomer))
                        })
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn { Effect.Error(it) }

                // Requesting a code needs the customer id from State. Without it, the branch
                // reports CustomerNotFoundException as a CodeRequestError and makes no network
                // call.
                Wish.ResendCode -> {
                    val customerId = state.customer?.id
                    val phone = state.phone
                    if (customerId == null) {
                        Observable.just(
                            Effect.CodeRequestError(
                                CustomerNotFoundException()
                            )
                        )
                    } else {
                        val request = SignInApi.RequestCodeByPhoneRequest(
                            customerId = customerId,
                            phone = phone
                        )
                        // The single API response is mapped to CodeRequestSuccess. The request is
                        // subscribed on the io scheduler, and any failure becomes
                        // CodeRequestError, so the stream never ends with an error and subscribers
                        // learn the outcome only through News.
                        signInApi
                            .requestAuthCodeByPhone(body = request)
                            .flatMapObservable { Observable.just<Effect>(Effect.CodeRequestSuccess) }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorResumeNext { throwable: Throwable -> Observable.just(Effect.CodeRequestError(throwable)) }

                    }
                }

                // Name, email, phone and password come from State, so they reflect the last
                // SetEmailAndPassword and SetNamesAndPhone wishes, or empty strings if none
                // arrived. Failures are turned by handleSignUpError into UserCreationFailed after
                // the error has been shown.
                Wish.SignUp -> customerRepository
                    .signUp(
                        firstName = state.firstName,
                        lastName = state.lastName,
                        email = state.email,
                        phone = state.phone,
                        password = state.password
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMapObservable {
                        // signInUser emits UserSaved, and concatWith adds UserCreated after it, so
                        // subscribers see News.UserSaved before News.UserCreated. This branch
                        // emits no SetCustomer, so State.customer is left as it was.
                        signInUser(
                            it.token,
                            it.user.customer
                        )
                            .concatWith(Observable.just(Effect.UserCreated as Effect))
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext { throwable: Throwable ->
                        handleSignUpError(
                            this,
                            throwable
                        )
                    }

                // The phone data is written onto the Customer object held in State itself, not
                // through the reducer. The same instance is then passed to signInUser, so
                // AuthorizationFeature receives the updated phone and phoneVerified flag.
                Wish.PhoneVerified -> {
                    val customer = state.customer!!
                    if (state.phone.isNotEmpty()) {
                        customer.phone = state.phone
                        customer.phoneVerified = true
                    } else {
                        // With an empty phone, only a warning is logged and the customer is signed
                        // in unchanged.
                        Timber.w("Empty phone after Wish.PhoneVerified in SignupFeature")
                    }
                    signInUser(state.token, customer)
                }

                is Wish.SignedIn -> signInUser(wish.token, wish.customer)

                is Wish.Error -> Observable.just(Effect.Error(wish.text))
            }
        }

        /**
         * Sends SignedIn to AuthorizationFeature when this method is called, not when the returned
         * Observable is subscribed. In the SignUp and Google paths the call sits inside a stream
         * lambda, so it runs after the server responds. For PhoneVerified and SignedIn it runs at
         * once, inside invoke.
         */
        fun signInUser(
            token: String,
            customer: Customer
        ): Observable<Effect> {
            authorizationFeature.accept(
                AuthorizationFeature.Wish.SignedIn(
                    token = token,
                    user = customer
                )
            )

            return Observable.just(Effect.UserSaved)
        }

        /**
         * Turns a signup failure into a shown error message plus a single UserCreationFailed
         * effect, and decides whether to report the throwable to the log.
         */
        fun handleSignUpError(self: ActorImpl, throwable: Throwable): Observable<SignupFeature.Effect> {
            var userExists = false

            val errorText = self.errorDelegate.errorToTextMapped(throwable) {
                // The flag is set as soon as the mapper invokes this lambda, before the pattern
                // check.
                userExists = true
                if (it.matches(Regex("Username .* already exists in the database"))) {
                    Timber.i(throwable, "Couldn't create a user - user exists")
                    Text.ResText(R.string.error_user_exists)
                } else null
            }

            // A throwable that is not a RetrofitException casts to null, and null differs from
            // NETWORK, so it is logged. Only network-kind Retrofit errors and cases where the
            // lambda ran skip the error log.
            if (!userExists && (throwable as? RetrofitException)?.kind != RetrofitException.Kind.NETWORK) {
                Timber.e(SignUpException(throwable))
            }

            // The error is shown here directly, so the UserCreationFailed effect below produces
            // only a News item, not a second message.
            self.errorShower.showError(errorText)

            return Observable.just(Effect.UserCreationFailed)
        }
    }

    /**
     * Only the setter effects and SetCustomer change State. Every outcome effect returns the state
     * unchanged and matters only to NewsPublisherImpl.
     */
    class ReducerImpl : (SignupFeature.State, Effect) -> SignupFeature.State {
        override fun invoke(
            state: SignupFeature.State,
            effect: Effect
        ): SignupFeature.State {
            return when (effect) {
                is Effect.SetEmail -> state.copy(email = effect.email)
                is Effect.SetPassword -> state.copy(password = effect.password)
                is Effect.SetFirstName -> state.copy(firstName = effect.firstName)
                is Effect.SetLastName -> state.copy(lastName = effect.lastName)
                is Effect.SetPhone -> state.copy(phone = effect.phone)
                is Effect.SetCustomer -> state.copy(token = effect.token, customer = effect.customer)
                is Effect.UserCreated,
                Effect.CodeRequestSuccess,
                is Effect.CodeRequestError,
                is Effect.Error,
                Effect.UserSaved,
                Effect.UserCreationFailed,
                is Effect.NotifyAccountIsDisabled -> state
            }
        }
    }

    /**
     * Maps outcome effects one-to-one to News. Effect.Error is instead shown through errorShower
     * and publishes nothing. The setter effects and SetCustomer fall to the else branch and
     * publish nothing either.
     */
    class NewsPublisherImpl(val errorShower: CanShowError) : (SignupFeature.Wish, Effect, SignupFeature.State) -> SignupFeature.News? {
        override fun invoke(
            wish: SignupFeature.Wish,
            effect: Effect,
            state: SignupFeature.State
        ) = when (effect) {
            is Effect.UserCreated -> News.UserCreated
            Effect.CodeRequestSuccess -> News.CodeRequestSuccess
            is Effect.CodeRequestError -> News.CodeRequestError(effect.throwable)
            Effect.UserSaved -> News.UserSaved
            Effect.UserCreationFailed -> News.UserCreationFailed
            is Effect.Error -> {
                errorShower.showError(effect.text)
                null
            }
            is Effect.NotifyAccountIsDisabled -> News.AccountIsDisabled(effect.disabledCustomer)
            else -> null
        }
    }
}
