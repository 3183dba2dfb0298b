/*
 * Drives the phone-code sign-in screen as an MVICore feature. Wishes go to the actor, which calls
 * the sign-in API and turns the results into effects; the reducer folds each effect into State,
 * and the news publisher turns selected effects into one-off News for the host. Effect.Execute
 * wraps a wish so that the reducer and the news publisher can react to it after a delay, or at a
 * fixed point in an effect stream. A code is requested on ShowCode or ResendCode. DidEnterCode
 * stores the typed code in State, and ProceedSendCode later sends that stored code. So
 * DidEnterCode must be reduced before ProceedSendCode, or the empty default is sent.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.squire.data.features.customers.DisabledCustomer
import com.privovik.squire.data.features.users.UsersRepository
import com.privovik.squire.data.migration.Customer
import com.privovik.squire.data.network.apis.SignInApi
import com.privovik.squire.data.network.responses.AuthResponse
import com.privovik.squire.ribs.auth_flow.kyc_flow.sign_in_phone.SignInPhoneBuildParams
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature.Companion.create
import com.privovik.squireui.inputs.VerificationCodeTextfield
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.privovik.common.logging.Logger

/**
 * The initial state calls hasCustomerAccount once, at construction, so later repository changes do
 * not alter allowAccountRestoration for this instance.
 */
class SignInPhoneFeature(
    authBuildParams: SignInPhoneBuildParams,
    signInApi: SignInApi,
    usersRepository: UsersRepository
) : ActorReducerFeature<SignInPhoneFeature.Wish, SignInPhoneFeature.Effect, SignInPhoneFeature.State, SignInPhoneFeature.News>(
    initialState = State(
        allowAccountRestoration = usersRepository.hasCustomerAccount(),
        phoneNumber = authBuildParams.phone,
        customerId = authBuildParams.customerId,
        skipFirstPage = authBuildParams.skipFirstPage
    ),
    bootstrapper = BootStrapperImpl(authBuildParams.skipFirstPage),
    actor = ActorImpl(signInApi),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {
    /**
     * Only GoBack clears showCode. codeState drives the verification field: Processing while a
     * code is checked, then Valid or Invalid, and Resent after a successful request while showCode
     * is set. token and customer stay null until SucceedValidation fills them.
     */
    data class State(
        val allowAccountRestoration: Boolean,
        val showCode: Boolean = false,
        val alreadyShowingCode: Boolean = false,
        val phoneNumber: String = "",
        val customerId: String = "",
        val customer: Customer? = null,
        val codeState: VerificationCodeTextfield.State = VerificationCodeTextfield.State.Idle,
        val skipFirstPage: Boolean = false,
        val isFirstLaunch: Boolean = true,
        val token: String? = null,
        val requestingCode: Boolean = false,
        val code: String = ""
    )

    /**
     * Several wishes are handled by the actor only by echoing them back as Execute effects, some
     * after a delay. Their state change or news therefore happens when that effect arrives.
     */
    sealed class Wish {
        object ShowCode : Wish()
        object Close : Wish()
        object ResendCode : Wish()
        data class ConfirmShowCode(val showing: Boolean) : Wish()
        object ConfirmSignedIn : Wish()
        object EditingCode : Wish()
        data class SetPhoneNumber(val number: String) : Wish()

        data class DidEnterCode(val code: String) : Wish()
        data class ProceedSendCode(
            val lastName: String? = null,
            val phone: String? = null,
            val email: String? = null
        ) : Wish()

        data class NotifyAccountIsDisabled(val disabledCustomer: DisabledCustomer) : Wish()
    }

    /**
     * RequestingCode, followed by RequestCodeSuccess or RequestingCodeFailed, brackets a code
     * request. StartedProcessing, followed by SucceedValidation, AccountWasDisabled or
     * FailedValidation, brackets a sign-in attempt.
     */
    sealed class Effect {
        data class Execute(val wish: Wish) : Effect()
        data class RequestCodeSuccess(val customerId: String, val phone: String) : Effect()
        object RequestingCode : Effect()
        data class RequestingCodeFailed(val throwable: Throwable) : Effect()
        object StartedProcessing : Effect()
        data class SucceedValidation(val token: String, val user: Customer) : Effect()

        object FailedValidation : Effect()
        object AccountWasDisabled : Effect()
        data class SetPhone(val phone: String) : Effect()
        object GoBack : Effect()
    }

    sealed class News {
        data class SignInPhoneorized(val token: String, val customer: Customer) : News()
        object DidEnterCode : News()
        data class AccountIsDisabled(val disabledCustomer: DisabledCustomer) : News()
    }

    /**
     * With skipFirstPage the feature dispatches ShowCode on start, which shows the code page and
     * requests a code at once. Otherwise nothing is dispatched until a wish comes in.
     */
    class BootStrapperImpl(private val skipFirstPage: Boolean) : () -> Observable<Wish> {
        override fun invoke(): Observable<Wish> {
            return if (skipFirstPage) {
                Observable.just(Wish.ShowCode)
            } else {
                Observable.empty()
            }
        }
    }

    class ActorImpl(
        private val signInApi: SignInApi
    ) : (State, Wish) -> Observable<Effect> {
        override fun invoke(state: State, wish: Wish): Observable<Effect> {
            return when (wish) {
                is Wish.ShowCode -> {
                    // Execute(ShowCode) is emitted first, so showCode is already true when
                    // RequestCodeSuccess is reduced. A successful first request therefore also
                    // sets the field to Resent.
                    requestCode(state)
                        .startWith(Observable.just(Effect.Execute(wish)))
                }
                is Wish.ResendCode -> {
                    // Unlike ShowCode, a resend leaves showCode and isFirstLaunch as they are and
                    // only runs the request.
                    requestCode(state)
                }
                is Wish.ConfirmShowCode -> {
                    Observable.just(Effect.Execute(wish))
                }
                is Wish.EditingCode -> {
                    Observable.just(Effect.Execute(wish))
                }
                is Wish.DidEnterCode -> {
                    // The reducer stores the code and sets the field to Processing only after 300
                    // ms, when the Execute effect arrives. News.DidEnterCode is published at that
                    // same moment.
                    delayWish(wish, 300)
                }
                is Wish.ProceedSendCode -> {
                    // A blank customer id is only logged; the request below is still sent with it.
                    if (state.customerId.isBlank()) {
                        Logger.warn("Customer id must not be empty! $state")
                    }
                    // The verification token sent is the code stored by the last DidEnterCode,
                    // while email, phone and last name come from the wish and may be null. Zipping
                    // with the one-second timer means a success surfaces no sooner than a second
                    // after subscribing, while an error ends the zip at once. The stream starts
                    // with StartedProcessing, and any error becomes one FailedValidation. On
                    // success, SucceedValidation comes before Execute(ConfirmSignedIn), so token
                    // and customer are in State when the news publisher reads them.
                    val request = SignInApi.SignInWithPhoneCodeRequest(
                        customerId = state.customerId,
                        phoneVerificationToken = state.code,
                        email = wish.email,
                        phone = wish.phone,
                        lastName = wish.lastName
                    )
                    (
                        // the sign-in result is only passed on once the timer has also fired
                        Single.zip(
                            signInApi.signInWithPhoneCode(request),
                            Single.timer(1, TimeUnit.SECONDS),
                            BiFunction { response: AuthResponse, _: Long -> response }
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())).create(
                        allowAccountRestoration = state.allowAccountRestoration,
                        onRegularAuth = { response ->
                            Observable.just(
                                Effect.SucceedValidation(
                                    response.token,
                                    response.user.customer
                                ),
                                Effect.Execute(Wish.ConfirmSignedIn)
                            )
                        },
                        onUserDisabled = { disabledCustomer ->
                            Observable.just(
                                Effect.AccountWasDisabled,
                                Effect.Execute(Wish.NotifyAccountIsDisabled(disabledCustomer))
                            )
                        }
                    )
                        .onErrorResumeNext(Function { Observable.just<Effect>(Effect.FailedValidation) })
                        .startWith(Effect.StartedProcessing)
                        .observeOn(AndroidSchedulers.mainThread())
                }
                is Wish.ConfirmSignedIn -> {
                    // When ConfirmSignedIn arrives as a wish, it is re-emitted as Execute after
                    // 200 ms. The news publisher then needs token and customer already set by an
                    // earlier SucceedValidation.
                    delayWish(wish, 200)
                }
                is Wish.SetPhoneNumber -> {
                    Observable.just(Effect.SetPhone(wish.number))
                }
                is Wish.Close -> {
                    // GoBack hides the code page and resets the field to Idle. The phone number,
                    // code and token stay in State.
                    Observable.just(Effect.GoBack)
                }
                is Wish.NotifyAccountIsDisabled -> {
                    // After 500 ms this yields Execute, which the news publisher turns into
                    // News.AccountIsDisabled. The sign-in stream emits that same Execute directly,
                    // right after AccountWasDisabled.
                    delayWish(wish, 500)
                }
            }
        }

        // re-emits the wish as an Execute effect after the given number of milliseconds
        fun delayWish(wish: Wish, delay: Long): Observable<Effect> {
            // Observable.timer emits on RxJava's computation scheduler by default, so the result
            // is moved to the main thread before the effect is built.
            return Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { Effect.Execute(wish) }
        }

        /**
         * Emits RequestingCode, then one RequestCodeSuccess or RequestingCodeFailed. A failure
         * becomes an effect rather than an error, so both outcomes let the reducer clear
         * requestingCode.
         */
        private fun requestCode(state: State): Observable<Effect> {
            // The request uses the customer id and phone number held in State. SetPhoneNumber must
            // therefore be reduced before ShowCode or ResendCode for a new number to be used.
            val request = SignInApi.RequestCodeByPhoneRequest(
                customerId = state.customerId,
                phone = state.phoneNumber
            )
            return signInApi.requestAuthCodeByPhone(request)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    Effect.RequestCodeSuccess(
                        customerId = it.customerId,
                        phone = it.phone
                    )
                }
                .cast(Effect::class.java)
                .onErrorReturn { throwable ->
                    Effect.RequestingCodeFailed(throwable)
                }
                .startWith(Effect.RequestingCode)
        }
    }

    class ReducerImpl : (State, Effect) -> State {

        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                is Effect.Execute -> {
                    // Only ShowCode, ConfirmShowCode, EditingCode and DidEnterCode change State
                    // here. ConfirmSignedIn and the remaining wishes pass through unchanged.
                    when (val wish = effect.wish) {
                        is Wish.ShowCode -> {
                            state.copy(
                                showCode = true,
                                isFirstLaunch = false
                            )
                        }
                        is Wish.ConfirmShowCode -> {
                            state.copy(alreadyShowingCode = wish.showing)
                        }
                        is Wish.EditingCode -> {
                            // Editing resets the field to Idle, clearing an Invalid or Resent mark
                            // from an earlier attempt.
                            state.copy(codeState = VerificationCodeTextfield.State.Idle)
                        }
                        is Wish.ConfirmSignedIn -> {
                            state
                        }
                        is Wish.DidEnterCode -> {
                            state.copy(
                                codeState = VerificationCodeTextfield.State.Processing,
                                code = wish.code
                            )
                        }
                        else -> state
                    }
                }
                is Effect.StartedProcessing -> {
                    state.copy(codeState = VerificationCodeTextfield.State.Processing)
                }
                is Effect.FailedValidation -> {
                    state.copy(codeState = VerificationCodeTextfield.State.Invalid)
                }
                is Effect.AccountWasDisabled -> {
                    // A disabled account also marks the field Valid. The disabled-customer news
                    // comes from the Execute effect that follows.
                    state.copy(codeState = VerificationCodeTextfield.State.Valid)
                }
                is Effect.SucceedValidation -> {
                    val token = effect.token
                    state.copy(
                        customer = effect.user,
                        codeState = VerificationCodeTextfield.State.Valid,
                        token = token
                    )
                }
                is Effect.RequestCodeSuccess -> {
                    state.copy(
                        codeState = when {
                            // Example: a request while the code page is shown (showCode true) sets
                            // Resent, while a request with the page hidden keeps the current
                            // codeState.
                            state.showCode -> VerificationCodeTextfield.State.Resent
                            else -> state.codeState
                        },
                        requestingCode = false
                    )
                }
                is Effect.RequestingCode -> {
                    state.copy(
                        requestingCode = true
                    )
                }
                is Effect.RequestingCodeFailed -> {
                    // On failure the field returns to Idle and requestingCode is cleared, as it is
                    // on success.
                    state.copy(
                        codeState = VerificationCodeTextfield.State.Idle,
                        requestingCode = false
                    )
                }
                is Effect.SetPhone -> {
                    state.copy(phoneNumber = effect.phone)
                }
                is Effect.GoBack -> {
                    state.copy(showCode = false, codeState = VerificationCodeTextfield.State.Idle)
                }
            }
        }

    }

    class NewsPublisherImpl : (Wish, Effect, State) -> News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            // News comes only from Execute effects. Every other effect yields null, and nothing is
            // published.
            return when (effect) {
                is Effect.Execute -> {
                    when (val wish = effect.wish) {
                        is Wish.ConfirmSignedIn -> {
                            // The !! assertions throw if token or customer is still null. This
                            // case therefore relies on SucceedValidation having been reduced
                            // before the Execute(ConfirmSignedIn) effect.
                            News.SignInPhoneorized(
                                token = state.token!!,
                                customer = state.customer!!
                            )
                        }
                        is Wish.DidEnterCode -> {
                            News.DidEnterCode
                        }
                        is Wish.NotifyAccountIsDisabled -> {
                            News.AccountIsDisabled(wish.disabledCustomer)
                        }
                        else -> {
                            null
                        }
                    }
                }
                else -> null
            }
        }
    }
}
