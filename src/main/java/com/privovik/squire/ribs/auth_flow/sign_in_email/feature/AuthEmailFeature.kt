/*
 * Runs the email sign-in flow with a one-time verification code as an MVICore feature. ActorImpl
 * turns each Wish into an Effect stream: code requests, sign-in calls and delayed echoes.
 * ReducerImpl folds each effect into State, and NewsPublisherImpl turns a few effects into one-off
 * News for the caller. Effect.Execute carries a wish back through the reducer and news publisher,
 * so a wish can change state or raise news after the actor is done with it. ProceedSendCode reads
 * the customerId and code that earlier effects stored in State, so a code must first be requested
 * and entered.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email.feature

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.isValidEmail
import com.privovik.resources.Text
import com.privovik.squire.android.main.CanShowError
import com.privovik.squire.data.features.customers.DisabledCustomer
import com.privovik.squire.data.features.customers.toCustomer
import com.privovik.squire.data.features.users.UsersRepository
import com.privovik.squire.data.migration.Customer
import com.privovik.squire.data.network.apis.SignInApi
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.network.responses.AuthResponse
import com.privovik.squire.data.repositories.AppointmentRepository
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailBuildParams
import com.privovik.squireui.inputs.VerificationCodeTextfield
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.Function0
import kotlin.Function2
import timber.log.Timber
import io.reactivex.Observable
import com.badoo.mvicore.feature.ActorReducerFeature
import kotlin.Function3
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The initial state takes allowAccountRestoration from usersRepository.hasCustomerAccount(). A
 * null email or customerId in the build params becomes an empty string, which requestCode and
 * ProceedSendCode treat as missing.
 */
class AuthEmailFeature @Inject constructor(
    authEmailBuildParams: AuthEmailBuildParams,
    errorDelegate: ErrorDelegate,
    signInApi: SignInApi,
    appointmentRepository: AppointmentRepository,
    customerRepository: CustomerRepository,
    errorShower: CanShowError,
    usersRepository: UsersRepository
    ) : ActorReducerFeature<AuthEmailFeature.Wish,
        AuthEmailFeature.Effect,
        AuthEmailFeature.State,
        AuthEmailFeature.News>(
    State(
    allowAccountRestoration = usersRepository.hasCustomerAccount(),
        email = authEmailBuildParams.email ?: "",
        customerId = authEmailBuildParams.customerId ?: "",
        skipFirstPage = authEmailBuildParams.skipFirstPage),
    BootStrapperImpl(authEmailBuildParams.skipFirstPage),
    ActorImpl(signInApi, appointmentRepository, customerRepository, errorShower, errorDelegate),
    ReducerImpl(),
    NewsPublisherImpl()
) {

    companion object {
        // Routes a sign-in response either to the regular flow or to the disabled-account flow.
        fun <E> Single<AuthResponse>.create(
                allowAccountRestoration: Boolean,
                onRegularAuth: (AuthResponse) -> Observable<E>,
                onUserDisabled: (DisabledCustomer) -> Observable<E>): Observable<E> {
            // One branch runs for each response. disabledCustomer is built only when
            // user.disabledAt is non-null. When allowAccountRestoration is false, a disabled user
            // still takes the regular path.
            return flatMapObservable({ authResponse: AuthResponse ->
                val disabledCustomer = authResponse.user.disabledAt?.let { DisabledCustomer(authResponse.user.customer.toCustomer(), it) }
                if (allowAccountRestoration && disabledCustomer != null) {
                    onUserDisabled(disabledCustomer)
                } else {
                    onRegularAuth(authResponse)
                }
            })
        }
    }

    /**
     * Some wishes do their work in the actor. Others are only echoed back as Effect.Execute so
     * that the reducer or the news publisher can act on them.
     */
    sealed class Wish {
        object ShowCode : Wish()
        object Close : Wish()
        data class UpdateEmail(val email: String) : Wish()
        object PressedEmailContinue : Wish()
        object RequestCodeAgain : Wish()
        data class ConfirmShowCode(val showing: Boolean): Wish()
        object ConfirmSignedIn : Wish()
        data class NotifyAccountIsDisabled(val disabledCustomer: DisabledCustomer): Wish()
        object EditingCode : Wish()
        data class DidEnterCode(val code: String) : Wish()

        /**
         * The optional fields are forwarded as-is into the sign-in request, next to the customerId
         * and code held in State.
         */
        data class ProceedSendCode(
                val lastName: String? = null,
                val phone: String? = null,
                val email: String? = null): Wish()
    }

    /**
     * codeState drives the verification code field. token and customer must both be set before an
     * Execute(ConfirmSignedIn) effect is reduced, because the news publisher dereferences them
     * with !!.
     */
    data class State(
        val allowAccountRestoration: Boolean,
        val showCode: Boolean = false,
        val alreadyShowingCode: Boolean = false,
        val email: String? = null,
        val maskedEmail: String? = null,
        val emailError: Boolean = false,
        val customerId: String = "",
        val phoneLast4: String? = null,
        val customer: Customer? = null,
        val codeState: VerificationCodeTextfield.State = VerificationCodeTextfield.State.Idle,
        val skipFirstPage: Boolean = false,
        val isFirstLaunch: Boolean = true,
        val token: String? = null,
        val requestingCode: Boolean = false,
        val code: String = ""
    )

    /**
     * News items are one-off events for the caller. They are not kept in State.
     */
    sealed class News {
        data class Authorized(val token: String, val customer: Customer): News()
        object DidEnterCode : News()
        data class CustomerStateLoaded(val apptByConfirmationResponse: ApptByConfirmationResponse) : News()
        data class AccountIsDisabled(val disabledCustomer: DisabledCustomer) : News()
    }

    /**
     * Execute wraps a wish so it reaches the reducer and news publisher unchanged. SetEmail
     * carries the email text in its phone field.
     */
    sealed class Effect {
        data class Execute(val wish: Wish): Effect()
        data class CustomerIdLoaded(val customerId: String, val phoneLast4: String?, val maskedEmail: String?): Effect()
        data class CustomerLoaded(val customer: Customer): Effect()
        data class CustomerStateLoaded(val customerId: String, val phoneLast4: String?, val maskedEmail: String?, val apptByConfirmationResponse: ApptByConfirmationResponse) : Effect()
        object RequestingCode : Effect()
        data class RequestingCodeFailed (val throwable: Throwable): Effect()
        object StartedProcessing : Effect()
        data class SucceedValidation(val token: String) : Effect()
        object FailedValidation : Effect()
        object AccountWasDisabled : Effect()
        data class EmailCorrectnessChanged(val correct: Boolean): Effect()
        data class SetEmail(val phone: String): Effect()
        object GoBack : Effect()
    }


    /**
     * Runs with the state after the effect is reduced. That is why Authorized can read the token
     * and customer stored by effects earlier in the same stream.
     */
    class NewsPublisherImpl : Function3<Wish, Effect, State, News?> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            return when (effect) {
                is Effect.CustomerStateLoaded -> News.CustomerStateLoaded(effect.apptByConfirmationResponse)
                is Effect.Execute -> {
                    when(effect.wish) {
                        // On the sign-in path, CustomerLoaded and SucceedValidation are emitted
                        // just before this Execute effect, so both values are present by the time
                        // it is reduced.
                        Wish.ConfirmSignedIn -> News.Authorized(state.token!!, state.customer!!)
                        is Wish.NotifyAccountIsDisabled -> News.AccountIsDisabled(effect.wish.disabledCustomer)
                        is Wish.DidEnterCode -> News.DidEnterCode
                        else -> null
                    }
                }
                else -> null
            }
        }
    }

    /**
     * With skipFirstPage set, ShowCode is dispatched at startup, which requests a code and opens
     * the code page straight away. Otherwise nothing is dispatched.
     */
    class BootStrapperImpl(val skipFirstPage: Boolean): Function0<Observable<out Wish>> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(): Observable<out Wish> {
            return if (skipFirstPage) {
                Observable.just(Wish.ShowCode)
            } else {
                Observable.empty()
            }
        }
    }

    /**
     * Each wish becomes an Observable of effects. Network work is subscribed on the io scheduler
     * and observed on the main thread before it reaches the reducer.
     */
    class ActorImpl(
        val signInApi: SignInApi,
        val appointmentRepository: AppointmentRepository,
        val customerRepository: CustomerRepository,
        val errorShower: CanShowError,
        val errorDelegate: ErrorDelegate): Function2<State, Wish, Observable<out Effect>> {

        /**
         * Emits exactly one Execute(wish) effect after the delay, delivered on the main thread.
         * For example, DidEnterCode comes back about 300 ms later, and only then does the reducer
         * store the code.
         */
        fun emitAfterDelay(wish: Wish, delayMillis: Long): Observable<Effect> {
            return (Observable.timer(delayMillis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()))
            .map { _: Long -> Effect.Execute(wish) }
        }

        // Resolves a readable message for failed logins, e.g. when the customer is unknown.
        fun getLoginErrorMessage(throwable: Throwable): (String) -> Text? = { resolvedPlainText: String ->
            if (resolvedPlainText.contains(" is not a valid customer")) {
                // The not-found case is logged at info level, and every other failure at error
                // level with the resolved text.
                Timber.i("Couldn't login a user - not found", throwable)
                Text.ResText(R.string.error_user_not_found)
            } else {
                Timber.e("Couldn't login a user: %s", throwable, resolvedPlainText)
                null
            }
        }

        /**
         * Emits RequestingCode first, then either CustomerIdLoaded or RequestingCodeFailed.
         * onErrorReturn shows the mapped error and turns it into a failure effect, so the stream
         * completes instead of erroring.
         */
        fun requestCode(state: State): Observable<Effect> {
            state.email.let {
                // A null or empty email returns a failure effect at once. No network call is made
                // and no RequestingCode is emitted.
                if (it == null|| it.isEmpty()) {
                    val illegalStateException = IllegalStateException("Email should not be null")
                    Timber.e(illegalStateException)
                    return Observable.just(Effect.RequestingCodeFailed(illegalStateException))
                }
                // With no customerId yet, the code is requested by username (the email). Once a
                // customerId is known, it is requested by customerId plus email.
                return if (state.customerId.isEmpty()) {
                    (signInApi
                                    .requestAuthCodeByUsername(SignInApi.UsernameRequestCodeRequest(it))
                                    .toObservable()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap({ response ->
                                        Observable.just<Effect>(Effect.CustomerIdLoaded(
                                                response.customerId, response.phoneLast4, response.maskedEmail))
                                    })).onErrorReturn(
                            { throwable: Throwable ->
                                errorShower.showError(
                                        errorDelegate.errorToTextMapped(throwable, getLoginErrorMessage(throwable)))
                                // The reducer reacts to this effect by hiding the code page and
                                // clearing requestingCode.
                                Effect.RequestingCodeFailed(throwable)
                            }).startWith(Effect.RequestingCode)
                } else {
                    (
                            (
                                    signInApi
                                            .requestAuthCodeByMail(SignInApi.EmailRequestCodeRequest(state.customerId, it))
                                            .toObservable()
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())).map<Effect>(
                                    { response ->
                                        Effect.CustomerIdLoaded(
                                                response.customerId, response.phoneLast4, response.maskedEmail)
                                    })).onErrorReturn(
                            { throwable: Throwable ->
                                errorShower.showError(
                                        errorDelegate.errorToTextMapped(throwable, getLoginErrorMessage(throwable)))
                                Effect.RequestingCodeFailed(throwable)
                            }
                    ).startWith(Effect.RequestingCode)
                }
            }
        }

        /**
         * Maps each wish to its effect stream. Wishes with no side effect are echoed back as
         * Execute or mapped to one fixed effect.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            return when (wish) {
                is Wish.ShowCode -> {
                    // Merging adds Execute(ShowCode) right after RequestingCode, so the code page
                    // opens without waiting for the network. When the response arrives, showCode
                    // is already true, so CustomerIdLoaded sets codeState to Resent. With an empty
                    // email, the failure effect hides the page first and Execute(ShowCode) then
                    // shows it again.
                    requestCode(state).mergeWith(Observable.just(Effect.Execute(wish)))
                }
                is Wish.PressedEmailContinue -> {
                    // On the first request, showCode is still false, so CustomerIdLoaded opens the
                    // code page and keeps the current codeState.
                    requestCode(state)
                }
                is Wish.RequestCodeAgain -> {
                    // The code page is usually already open here, so CustomerIdLoaded marks the
                    // field Resent.
                    requestCode(state)
                }
                is Wish.ConfirmShowCode -> {
                    Observable.just(Effect.Execute(wish))
                }
                is Wish.DidEnterCode -> {
                    // The entered code is stored only after the delay, together with the
                    // Processing state. News.DidEnterCode follows at the same moment.
                    emitAfterDelay(wish, 300L)
                }
                is Wish.ProceedSendCode -> {
                    // A blank customerId is only logged. The request is still sent with it.
                    if (state.customerId.isBlank()) {
                        Timber.w("Customer id must not be empty! $state")
                    }
                    // The request is zipped with a one-second timer, so its result arrives no
                    // sooner than about one second after subscription. A 200 ms response lands at
                    // about 1 s, and a 1.5 s response at 1.5 s. StartedProcessing comes first. A
                    // regular response reloads the customer with the new token, then emits
                    // CustomerLoaded, SucceedValidation and Execute(ConfirmSignedIn) in that
                    // order. A disabled account emits AccountWasDisabled, then
                    // Execute(NotifyAccountIsDisabled). Any error, including one from the customer
                    // reload, becomes FailedValidation.
                    val signInRequest =
                            if (state.email.isNullOrEmpty()) {
                                // A null or empty email in State selects the phone-code endpoint.
                                // Otherwise the email-code endpoint is used with the same
                                // arguments.
                                signInApi.signInWithPhoneCode(SignInApi.SignInWithPhoneCodeRequest(
                                        state.customerId, state.code, wish.email, wish.phone, wish.lastName))
                            } else {
                                signInApi.signInWithEmailCode(SignInApi.SignInWithEmailCodeRequest(
                                        state.customerId, state.code, wish.email, wish.phone, wish.lastName))
                            }
                    (
                            (Single.zip(signInRequest, Single.timer(1, TimeUnit.SECONDS),
                                    io.reactivex.functions.BiFunction { authResponse: AuthResponse, _: Long -> authResponse })
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                                    .create(
                                            allowAccountRestoration = state.allowAccountRestoration,
                                            onRegularAuth = { authResponse: AuthResponse ->
                                                (customerRepository.invalidateCustomer(authResponse.token)
                                                        .subscribeOn(Schedulers.io())).observeOn(AndroidSchedulers.mainThread())
                                                        .toObservable()
                                                        .flatMap({ customer: Customer ->
                                                            Observable.just<Effect>(
                                                                    Effect.CustomerLoaded(customer),
                                                                    Effect.SucceedValidation(authResponse.token), Effect.Execute(Wish.ConfirmSignedIn))
                                                        })
                                            },
                                            onUserDisabled = {
                                                Observable.just(
                                                        Effect.AccountWasDisabled,
                                                        Effect.Execute(Wish.NotifyAccountIsDisabled(it)))
                                            })
                                    .subscribeOn(Schedulers.io())).onErrorResumeNext(
                            { _: Throwable -> Observable.just<Effect>(Effect.FailedValidation) })
                            .startWith(Effect.StartedProcessing)
                            .observeOn(AndroidSchedulers.mainThread())
                }
                is Wish.ConfirmSignedIn -> {
                    // When ConfirmSignedIn arrives as a wish, it is echoed after 200 ms, and its
                    // Execute effect then publishes News.Authorized from the current token and
                    // customer.
                    emitAfterDelay(wish, 200L)
                }
                is Wish.NotifyAccountIsDisabled -> {
                    // Echoed after 500 ms, which publishes News.AccountIsDisabled with the same
                    // disabledCustomer.
                    emitAfterDelay(wish, 500L)
                }
                is Wish.UpdateEmail -> {
                    // SetEmail is always emitted. A correctness effect is put ahead of it only
                    // when the error flag has to change.
                    val isValid = wish.email.isValidEmail()
                    var result: Observable<Effect> = Observable.just(Effect.SetEmail(wish.email))
                    // An invalid entry always emits EmailCorrectnessChanged(false). A valid entry
                    // emits true only if an error is currently shown. For example, invalid text
                    // followed by valid text gives false then true, and later valid edits emit
                    // only SetEmail.
                    if (isValid && state.emailError) {
                        result = result.startWith(Effect.EmailCorrectnessChanged(true))
                    } else if (!isValid) {
                        result = result.startWith(Effect.EmailCorrectnessChanged(false))
                    }
                    result
                }
                is Wish.Close -> {
                    // Hides the code page and resets the field. Leaving the screen is up to
                    // whatever observes the state.
                    Observable.just(Effect.GoBack)
                }
                is Wish.EditingCode -> {
                    // Echoed so the reducer puts the code field back to Idle while the user edits.
                    Observable.just(Effect.Execute(wish))
                }
            }
        }
    }

    /**
     * Pure function: each effect yields a copy of the state. Effects with nothing to change return
     * the same state.
     */
    class ReducerImpl : Function2<State, Effect, State> {
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                is Effect.Execute -> {
                    // Only ShowCode, ConfirmShowCode, EditingCode and DidEnterCode change state.
                    // Other echoed wishes pass through unchanged and matter only to the news
                    // publisher.
                    when (effect.wish) {
                        is Wish.ShowCode -> {
                            state.copy(showCode = true, isFirstLaunch = false)
                        }
                        is Wish.ConfirmShowCode -> {
                            state.copy(alreadyShowingCode = effect.wish.showing)
                        }
                        is Wish.EditingCode -> {
                            state.copy(codeState = VerificationCodeTextfield.State.Idle)
                        }
                        is Wish.DidEnterCode -> {
                            state.copy(codeState = VerificationCodeTextfield.State.Processing, code = effect.wish.code)
                        }
                        else -> {
                            state
                        }
                    }
                }
                is Effect.StartedProcessing -> {
                    state.copy(codeState = VerificationCodeTextfield.State.Processing)
                }
                is Effect.FailedValidation -> {
                    state.copy(codeState = VerificationCodeTextfield.State.Invalid)
                }
                is Effect.AccountWasDisabled -> {
                    // A disabled account still means the code was accepted, so the field shows
                    // Valid.
                    state.copy(codeState = VerificationCodeTextfield.State.Valid)
                }
                is Effect.SucceedValidation -> {
                    state.copy(codeState = VerificationCodeTextfield.State.Valid, token = effect.token)
                }
                is Effect.CustomerIdLoaded -> {
                    // codeState becomes Resent only if the code page was already showing. For
                    // example, RequestCodeAgain on an open page gives Resent, while
                    // PressedEmailContinue from the email page keeps the previous codeState.
                    state.copy(showCode = true,
                            maskedEmail = effect.maskedEmail,
                            customerId = effect.customerId,
                            phoneLast4 = effect.phoneLast4,
                            codeState = if (state.showCode) {
                                VerificationCodeTextfield.State.Resent
                            } else {
                                state.codeState
                            },
                            requestingCode = false)
                }
                is Effect.CustomerLoaded -> {
                    state.copy(customer = effect.customer)
                }
                is Effect.CustomerStateLoaded -> {
                    // Sets the same fields as CustomerIdLoaded, but always marks the field Resent
                    // and clears isFirstLaunch.
                    state.copy(showCode = true, maskedEmail = effect.maskedEmail, customerId = effect.customerId, phoneLast4 = effect.phoneLast4, codeState = VerificationCodeTextfield.State.Resent, isFirstLaunch = false, requestingCode = false)
                }
                is Effect.RequestingCode -> {
                    state.copy(requestingCode = true)
                }
                is Effect.RequestingCodeFailed -> {
                    // A failed request closes the code page, resets the field and clears the
                    // in-progress flag.
                    state.copy(showCode = false, codeState = VerificationCodeTextfield.State.Idle, requestingCode = false)
                }
                is Effect.EmailCorrectnessChanged -> {
                    // emailError is the inverse of the reported correctness.
                    state.copy(emailError = !effect.correct)
                }
                is Effect.SetEmail -> {
                    // The text carried in SetEmail's phone field is stored as the email, and
                    // requestCode sends that value.
                    state.copy(email = effect.phone)
                }
                is Effect.GoBack -> {
                    // Same visible reset as a failed code request, except that requestingCode is
                    // left as it is.
                    state.copy(showCode = false, codeState = VerificationCodeTextfield.State.Idle)
                }
            }
        }
    }
}
