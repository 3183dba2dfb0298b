/*
 * Tracks the customer and chosen sign-in channel for a sign-in flow, and tells the flow which
 * screen comes next. Wishes enter the actor, which wraps most of them unchanged in an Execute
 * effect. The reducer and the news publisher then switch on that wrapped wish. The reducer stores
 * customer data and the email-or-phone choice. The news publisher reads the resulting state to
 * emit screen changes or a proceed-to-sign-in event. The starting state comes from the build
 * params through initialState.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_flow.feature

import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse.ProfileState
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowBuildParams
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowRouter
import com.privovik.squire.ribs.auth_flow.sign_in_flow.toConfiguration
import com.badoo.mvicore.feature.ActorReducerFeature
import kotlin.Function2
import io.reactivex.Observable
import kotlin.Function0
import kotlin.Function3

class SignInFlowFeature(
    signInFlowBuildParams: SignInFlowBuildParams,
) : ActorReducerFeature<SignInFlowFeature.Wish, SignInFlowFeature.Effect, SignInFlowFeature.State, SignInFlowFeature.News>(
    signInFlowBuildParams.initialState(),
    BootStrapperImpl(),
    ActorImpl(),
    ReducerImpl(),
    NewsPublisherImpl()
) {
    /**
     * Empty strings mean a value is not known yet. Loading a customer overwrites a field only when
     * the response carries a non-null value for it.
     */
    data class State(
        val customerId: String = "",
        val firstName: String = "",
        val lastName: String = "",
        val phone: String = "",
        val phoneLast4: String = "",
        val email: String = "",
        val emailObfuscated: String = "",
        val signingChoice: SigningChoice? = null,

        // resp
        val profileState: ProfileState? = null

    )

    sealed class Wish {
        object ContinueAuthWithPhone : Wish()

        object ContinueAuthWithEmail : Wish()

        data class CustomerStateLoaded(val apptByConfirmationResponse: ApptByConfirmationResponse) : Wish()

        object DidEnterCode : Wish()

        data class SetUpdatedRequiredInformation(
            val firstName: String? = null,
            val lastName: String? = null,
            val phone: String? = null,
            val email: String? = null,
        ) : Wish()

    }

    sealed class Effect {
        data class Execute(val wish: Wish) : Effect()

        data class ProceedToSignIn(
            val lastName: String? = null,
            val phone: String? = null,
            val email: String? = null,
        ) : Effect()
    }

    sealed class News {
        data class ShowAuthPhone(val customerId: String, val phone: String, val skipFirstPage: Boolean) : News()

        data class ShowAuthEmail(val customerId: String, val email: String, val skipFirstPage: Boolean) : News()

        object ShowRequiredInformation : News()

        data class ProceedToSignIn(
            val lastName: String? = null,
            val phone: String? = null,
            val email: String? = null,
        ) : News()

    }

    /**
     * Emits no wishes, so the feature does nothing until a caller sends a wish.
     */
    class BootStrapperImpl : Function0<Observable<Wish>> {
        override fun invoke(): Observable<Wish> {
            return Observable.empty()
        }
    }

    /**
     * Each wish except SetUpdatedRequiredInformation is wrapped in Execute so later stages can
     * branch on the original wish. SetUpdatedRequiredInformation becomes ProceedToSignIn carrying
     * last name, phone and email; its firstName is not passed on.
     */
    class ActorImpl : Function2<State, Wish, Observable<Effect>> {
        override fun invoke(state: State, wish: Wish): Observable<Effect> {
            return when (wish) {
                is Wish.ContinueAuthWithEmail -> Observable.just(
                    Effect.Execute(wish)
                )
                is Wish.ContinueAuthWithPhone -> Observable.just(
                    Effect.Execute(wish)
                )
                is Wish.CustomerStateLoaded -> Observable.just(
                    Effect.Execute(wish)
                )
                is Wish.DidEnterCode -> Observable.just(
                    Effect.Execute(wish)
                )
                is Wish.SetUpdatedRequiredInformation -> Observable.just(
                    Effect.ProceedToSignIn(
                        lastName = wish.lastName,
                        phone = wish.phone,
                        email = wish.email
                    )
                )
            }
        }
    }

    /**
     * Only the two channel wishes and CustomerStateLoaded change state. DidEnterCode and
     * ProceedToSignIn return the state unchanged.
     */
    class ReducerImpl : Function2<State, Effect, State> {
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                is Effect.Execute -> {
                    when (val event = effect.wish) {
                        is Wish.ContinueAuthWithEmail -> state.copy(signingChoice = SigningChoice.Email)
                        is Wish.ContinueAuthWithPhone -> state.copy(signingChoice = SigningChoice.Phone)
                        is Wish.CustomerStateLoaded -> {
                            // The profile's customer takes precedence; the appointment's customer
                            // is used only when the profile has none.
                            val customer = event.apptByConfirmationResponse.profileState.customer
                                ?: event.apptByConfirmationResponse.appointment?.customer

                            val profileState = event.apptByConfirmationResponse.profileState
                            val customerId = customer?.id ?: state.customerId

                            val firstName = customer?.firstName ?: state.firstName
                            val lastName = customer?.lastName ?: state.lastName
                            val email = customer?.email ?: state.email
                            val phone = customer?.phone ?: state.phone

                            state.copy(
                                customerId = customerId,
                                firstName = firstName,
                                lastName = lastName,
                                phone = phone,
                                email = email,
                                profileState = profileState
                            )
                        }
                        else -> state
                    }
                }
                is Effect.ProceedToSignIn -> state
            }
        }
    }

    /**
     * Runs with the state produced by the reducer for the same effect. So a channel wish shows the
     * phone or email loaded by an earlier CustomerStateLoaded, or an empty string if none was
     * loaded.
     */
    class NewsPublisherImpl : Function3<Wish, Effect, State, News?> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            return when (effect) {
                is Effect.Execute -> {
                    val wishEvent = effect.wish
                    val customerId = state.customerId
                    val phone = state.phone
                    val email = state.email

                    // CustomerStateLoaded and any other wish fall to the else branch and publish
                    // nothing.
                    when (wishEvent) {
                        is Wish.ContinueAuthWithEmail -> News.ShowAuthEmail(
                            customerId,
                            email = email,
                            skipFirstPage = true
                        )
                        is Wish.ContinueAuthWithPhone -> News.ShowAuthPhone(
                            customerId,
                            phone = phone,
                            skipFirstPage = true
                        )
                        is Wish.DidEnterCode -> {

                            val profileState = state.profileState
                            if (profileState != null) {
                                // A COMPLETE profile goes straight to sign-in. Any other code
                                // sends the user to the required-information screen first.
                                if (profileState.code == ProfileState.Code.COMPLETE) {
                                    val missingFields = profileState.missingFields

                                    // A field is sent only when missingFields lists it. For
                                    // example, with missingFields = [PHONE], the event carries
                                    // state.phone, and lastName and email are null. A null
                                    // missingFields yields all nulls.
                                    News.ProceedToSignIn(
                                        lastName = if (missingFields?.contains(ProfileState.MissingField.LAST_NAME) == true) {
                                            state.lastName
                                        } else null,
                                        phone = if (missingFields?.contains(ProfileState.MissingField.PHONE) == true) {
                                            state.phone
                                        } else null,
                                        email = if (missingFields?.contains(ProfileState.MissingField.EMAIL) == true) {
                                            email
                                        } else null
                                    )
                                } else {
                                    News.ShowRequiredInformation
                                }
                            } else {
                                // Here state.profileState is null, so missingFields is null and
                                // each field below resolves to null.
                                val profileState = state.profileState
                                val missingFields = profileState?.missingFields

                                News.ProceedToSignIn(
                                    lastName = if (missingFields?.contains(ProfileState.MissingField.LAST_NAME) == true) {
                                        state.lastName
                                    } else null,
                                    phone = if (missingFields?.contains(ProfileState.MissingField.PHONE) == true) {
                                        state.phone
                                    } else null,
                                    email = if (missingFields?.contains(ProfileState.MissingField.EMAIL) == true) {
                                        email
                                    } else null
                                )
                            }
                        }
                        else -> null
                    }
                }
                is Effect.ProceedToSignIn -> {

                    // Forwards the values collected by SetUpdatedRequiredInformation as given,
                    // including nulls.
                    News.ProceedToSignIn(
                        lastName = effect.lastName,
                        phone = effect.phone,
                        email = effect.email
                    )
                }
            }
        }
    }

    enum class SigningChoice {
        Email, Phone
    }
}

/**
 * KYC params seed the state from known customer data; null strings become empty. phoneLast4 keeps
 * the last four characters, so "5551234567" gives "4567", and a phone shorter than four characters
 * is kept whole. The channel follows the router configuration the params map to; other
 * configurations leave it null. Email and phone params start with empty customer fields and a
 * fixed channel.
 */
private fun SignInFlowBuildParams.initialState(): SignInFlowFeature.State {
    return when (this) {
        is SignInFlowBuildParams.KycBuildParams -> SignInFlowFeature.State(
            customerId = customerId,
            firstName = firstName ?: "",
            lastName = lastName ?: "",
            phone = phone ?: "",
            phoneLast4 = phone?.let { it.takeLast(4) } ?: "",
            email = email ?: "",
            emailObfuscated = email ?: "",
            signingChoice = when (toConfiguration()) {
                is SignInFlowRouter.Configuration.Content.AuthEmail -> SignInFlowFeature.SigningChoice.Email
                is SignInFlowRouter.Configuration.Content.AuthPhone -> SignInFlowFeature.SigningChoice.Phone
                else -> null
            },
            profileState = profileState
        )
        is SignInFlowBuildParams.EmailSignInBuildParams -> SignInFlowFeature.State(
            signingChoice = SignInFlowFeature.SigningChoice.Email,
        )
        is SignInFlowBuildParams.PhoneSignInBuildParams -> SignInFlowFeature.State(
            signingChoice = SignInFlowFeature.SigningChoice.Phone,
        )
    }
}
