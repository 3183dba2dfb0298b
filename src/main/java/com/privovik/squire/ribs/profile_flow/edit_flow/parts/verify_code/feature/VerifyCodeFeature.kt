/*
 * Runs a phone verification code screen as an MVICore feature. ActorImpl turns each Wish into a
 * stream of Effects and calls the Verificator on the io scheduler, delivering results on the
 * Android main thread. ReducerImpl folds each Effect into State. NewsPublisherImpl then sees the
 * wish, the effect and the reduced state, and emits one-off News for verification outcomes and
 * ResendCode.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.feature

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code.types.Verificator
import com.privovik.squireui.inputs.VerificationCodeTextfield
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The description starts as the verificator's instructions and is replaced only by an
 * UpdateDescription effect.
 */
class VerifyCodeFeature(verificator: Verificator) : ActorReducerFeature<VerifyCodeFeature.Wish, VerifyCodeFeature.Effect, VerifyCodeFeature.State, VerifyCodeFeature.News>(
    initialState = State(verificator.title, verificator.instructions),
    bootstrapper = BootStrapperImpl(),
    actor = ActorImpl(verificator),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    /**
     * requestingCode stays true from RequestingCode until RequestCodeSuccess or
     * RequestingCodeFailed, and codeState drives the code text field.
     */
    data class State(
        val title: String,
        val description: String,
        val phone: String? = null,
        val code: String = "",
        val codeState: VerificationCodeTextfield.State = VerificationCodeTextfield.State.Idle,
        val requestingCode: Boolean = false
    )

    sealed class Wish {
        object VerifyCode : Wish()
        object ResendCode : Wish()
        data class UpdatePhone(val phone: String) : Wish()
        object Close : Wish()
        object Back : Wish()
        data class UpdateCode(val code: String) : Wish()

        /**
         * These two wishes let a caller report a code request result directly, with no verificator
         * call.
         */
        object CodeRequestSuccess : Wish()
        data class CodeRequestError(val throwable: Throwable) : Wish()
    }

    sealed class Effect {
        data class UpdatePhone(val phone: String) : Effect()
        data class UpdateCode(val code: String) : Effect()
        data class UpdateDescription(val verificationText: String) : Effect()
        object RequestingCode : Effect()
        object RequestCodeSuccess : Effect()
        data class RequestingCodeFailed(val throwable: Throwable) : Effect()
        object VerifyingCode : Effect()
        object VerifyingCodeSuccess : Effect()
        data class VerifyingCodeFailed(val throwable: Throwable) : Effect()
        object ResendCode : Effect()
    }

    sealed class News {
        object VerifyingCodeSuccess : News()
        data class Error(val t: Throwable) : News()
        object ResendCode : News()
    }

    class BootStrapperImpl : Bootstrapper<Wish> {
        override fun invoke(): Observable<Wish> {
            // No wish is sent at start, so the screen waits for input.
            return Observable.empty()
        }
    }

    class ReducerImpl : Reducer<State, Effect> {
        override fun invoke(state: State, effect: Effect): State {
            // Both request outcomes clear requestingCode. Success marks the field Resent, and
            // failure returns it to Idle. ResendCode leaves state unchanged and only produces
            // news.
            return when (effect) {
                is Effect.VerifyingCode -> state.copy(codeState = VerificationCodeTextfield.State.Processing)
                is Effect.VerifyingCodeSuccess -> state.copy(
                    codeState = VerificationCodeTextfield.State.Valid
                )
                is Effect.VerifyingCodeFailed -> state.copy(
                    codeState = VerificationCodeTextfield.State.Invalid
                )
                is Effect.RequestingCode -> state.copy(
                    requestingCode = true,
                )
                is Effect.RequestCodeSuccess -> state.copy(
                    codeState = VerificationCodeTextfield.State.Resent,
                    requestingCode = false
                )
                is Effect.RequestingCodeFailed -> state.copy(
                    codeState = VerificationCodeTextfield.State.Idle,
                    requestingCode = false
                )
                is Effect.UpdateDescription -> state.copy(description = effect.verificationText)
                is Effect.UpdatePhone -> state.copy(phone = effect.phone)
                is Effect.UpdateCode -> state.copy(code = effect.code)
                is Effect.ResendCode -> state
            }

        }
    }

    class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            // Only three effects produce news. A failed resend (RequestingCodeFailed) returns null
            // here, so it shows only through state.
            return when (effect) {
                is Effect.VerifyingCodeSuccess -> News.VerifyingCodeSuccess
                is Effect.VerifyingCodeFailed -> News.Error(effect.throwable)
                is Effect.ResendCode -> News.ResendCode
                else -> null
            }
        }
    }

    class ActorImpl(val verificator: Verificator) : Actor<State, Wish, Effect> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            return when (wish) {
                is Wish.UpdatePhone -> {
                    // Only digits and '+' are passed on to the verificator
                    val formatted = wish.phone.replace("[^\\d+]".toRegex(), "")
                    // Only digits and '+' reach the verificator, so "+1 (555) 010-2" becomes
                    // "+15550102". sentTo is assigned before instructions is read for the
                    // description.
                    verificator.sentTo = formatted
                    // State keeps the raw input, not the formatted number, and that raw value is
                    // what ResendCode and verifyCode later pass on.
                    Observable.just(Effect.UpdateDescription(verificator.instructions), Effect.UpdatePhone(wish.phone))
                }
                is Wish.UpdateCode -> verifyCode(wish.code, state.phone).startWith(Effect.UpdateCode(wish.code))
                is Wish.VerifyCode -> verifyCode(state.code, state.phone)
                is Wish.ResendCode -> {
                    val number = state.phone
                    // A missing phone is returned as an error stream, not as RequestingCodeFailed,
                    // because onErrorReturn is applied only to the verificator branch.
                    if (number.isNullOrEmpty()) Observable.error(IllegalStateException("Phone must not be null"))
                    else verificator.updateContact(number)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map {
                            // The cast widens the element type to Effect, so onErrorReturn and
                            // startWith can emit other Effect subtypes.
                            Effect.RequestCodeSuccess as Effect
                        }
                        .toObservable()
                        .onErrorReturn {
                            // A failed request becomes an ordinary effect, so the stream completes
                            // instead of erroring.
                            Effect.RequestingCodeFailed(it)
                        }
                        .startWith(Effect.RequestingCode)
                }
                is Wish.Close, is Wish.Back -> Observable.empty()
                is Wish.CodeRequestError -> Observable.just(Effect.RequestingCodeFailed(wish.throwable))
                is Wish.CodeRequestSuccess -> Observable.just(Effect.RequestCodeSuccess)
            }
        }

        /**
         * UpdateCode passes the code from the wish because the incoming state still holds the
         * previous code, while VerifyCode uses the stored code. The stream emits VerifyingCode and
         * then either VerifyingCodeSuccess or VerifyingCodeFailed.
         */
        fun verifyCode(code: String, phone: String?): Observable<Effect> {
            // A null or empty phone returns Observable.error directly, so it never reaches
            // onErrorReturn and emits no VerifyingCodeFailed.
            return if (phone.isNullOrEmpty()) Observable.error(IllegalStateException("Phone must not be null"))
            else verificator.verifyCode(code, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .map {
                    // The cast lets startWith and onErrorReturn add other Effect subtypes to this
                    // stream.
                    Effect.VerifyingCodeSuccess as Effect
                }
                .startWith(Effect.VerifyingCode)
                .onErrorReturn {
                    // onErrorReturn comes after startWith, so it catches any error in the whole
                    // chain and turns it into this effect.
                    Effect.VerifyingCodeFailed(it)
                }
        }
    }
}
