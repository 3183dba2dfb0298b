/*
 * Tracks the app's sign-in state as an MVICore feature. Each incoming Wish is turned by ActorImpl
 * into side effects and a stream of Effects, and ReducerImpl folds those Effects into a State that
 * is one of three cases: SignedOut, SignedIn or Kyc. Session data is split across the token
 * storage, the customer repository and the "reservationCode" and "profileState" preference keys,
 * which the actor both writes and reads back. At startup the bootstrapper sends CheckAuthState,
 * which restores SignedIn from storage when a token and a customer are both present. The AuthState
 * classes are Parcelable, and each Creator must read fields in the order its writeToParcel wrote
 * them.
 */
package com.privovik.squire.data.auth

import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import com.privovik.common.analytics.AnalyticsService
import com.privovik.common.analytics.PIIService
import com.privovik.common.network.authenticator.SessionTokenStorage
import com.privovik.squire.android.main.LogoutRequester
import com.privovik.squire.data.migration.Customer
import com.privovik.squire.data.network.apis.SignInApi
import com.privovik.squire.data.network.requests.SetDeviceTokenRequest
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.surveys.manager.cache.SurveysCache
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Builds the feature from a fresh State, which starts as SignedOut, and wires the injected
 * dependencies into one ActorImpl that performs all side effects.
 */
class AuthorizationFeature @Inject constructor(
    sessionTokenStorage: SessionTokenStorage,
    sharedPreferences: SharedPreferences,
    customerRepository: CustomerRepository,
    signInApi: SignInApi,
    analyticsService: AnalyticsService,
    piiService: PIIService,
    gson: Gson,
    firebaseMessagingHelper: FirebaseMessagingHelper,
    logoutRequester: LogoutRequester,
    surveysCache: SurveysCache,
) : com.badoo.mvicore.feature.ActorReducerFeature<AuthorizationFeature.Wish, AuthorizationFeature.Effect, AuthorizationFeature.State, AuthorizationFeature.News>(
    initialState = State(),
    bootstrapper = AuthorizationFeature.BootStrapperImpl(),
    reducer = AuthorizationFeature.ActorImpl.ReducerImpl(),
    actor = AuthorizationFeature.ActorImpl(
        sessionTokenStorage,
        sharedPreferences,
        customerRepository,
        signInApi,
        analyticsService,
        piiService,
        gson,
        firebaseMessagingHelper,
        logoutRequester,
        surveysCache,
    )
) {

    data class State(val state: AuthState = AuthState.SignedOut) {

        /**
         * The field order inside each writeToParcel is a wire format: changing it without changing
         * the matching createFromParcel corrupts restored state.
         */
        sealed class AuthState : Parcelable {

            object SignedOut : AuthState() {
                override fun describeContents() = 0

                override fun writeToParcel(out: Parcel, flags: Int) {
                    // Writes a placeholder int so the parcel is not empty; the Creator reads and
                    // discards it before returning the singleton.
                    out.writeInt(1)
                }

                class Creator : Parcelable.Creator<SignedOut> {
                    override fun createFromParcel(parcel: Parcel): SignedOut {
                        parcel.readInt()
                        return SignedOut
                    }

                    override fun newArray(size: Int): Array<SignedOut?> {
                        return arrayOfNulls(size)
                    }
                }

                    /**
                     * Declared inside the object itself rather than a companion, so the static
                     * CREATOR field lives on the SignedOut class, where Parcelable lookup expects
                     * it.
                     */
                    @JvmField
                    val CREATOR = Creator()
            }

            /**
             * The authenticated state; reservationCode may be empty, because sign-in reads it from
             * preferences with orEmpty, and profileState is null when nothing valid is stored.
             */
            data class SignedIn(
                val token: String,
                val user: Customer,
                val reservationCode: String,
                val profileState: ApptByConfirmationResponse.ProfileState?
            ) : AuthState() {
                override fun describeContents() = 0

                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(token)
                    out.writeParcelable(user, flags)
                    out.writeString(reservationCode)
                    // a leading flag marks whether a profile state follows
                    if (profileState == null) {
                        out.writeInt(0)
                    } else {
                        out.writeInt(1)
                        profileState.writeToParcel(out, flags)
                    }
                }

                class Creator : Parcelable.Creator<SignedIn> {
                    override fun createFromParcel(parcel: Parcel): SignedIn {
                        // Reads the fields back in write order; the int flag picks the branch, so
                        // a parcel written with 0 gives a null profileState and one written with 1
                        // reads a ProfileState next.
                        return SignedIn(
                            parcel.readString()!!,
                            parcel.readParcelable(SignedIn::class.java.classLoader)!!,
                            parcel.readString()!!,
                            if (parcel.readInt() == 0) null
                            else ApptByConfirmationResponse.ProfileState.CREATOR.createFromParcel(parcel)
                        )
                    }

                    override fun newArray(size: Int): Array<SignedIn?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR = Creator()
                }
            }

            /**
             * Unlike SignedIn, profileState is non-null here, so writeToParcel stores it with no
             * presence flag.
             */
            data class Kyc(
                val reservationCode: String,
                val user: Customer,
                val profileState: ApptByConfirmationResponse.ProfileState
            ) : AuthState() {
                override fun describeContents() = 0

                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(reservationCode)
                    out.writeParcelable(user, flags)
                    profileState.writeToParcel(out, flags)
                }

                class Creator : Parcelable.Creator<Kyc> {
                    override fun createFromParcel(parcel: Parcel): Kyc {
                        return Kyc(
                            parcel.readString()!!,
                            parcel.readParcelable(Kyc::class.java.classLoader)!!,
                            ApptByConfirmationResponse.ProfileState.CREATOR.createFromParcel(parcel)
                        )
                    }

                    override fun newArray(size: Int): Array<Kyc?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR = Creator()
                }
            }
        }
    }

    /**
     * Inputs the feature accepts; UI and network code send these, and the actor can also loop some
     * back as Effect.Execute.
     */
    sealed class Wish {
        data class SignedIn(val token: String, val user: Customer) : Wish()
        /**
         * Carries both the login and the KYC data so both can be persisted before the session
         * starts.
         */
        data class SignedInFromScratch(
            val token: String,
            val user: Customer,
            val reservationCode: String,
            val profileState: ApptByConfirmationResponse.ProfileState
        ) : Wish()

        data class Kyc(val reservationCode: String, val user: Customer, val profileState: ApptByConfirmationResponse.ProfileState) :
            Wish()

        object SignedOut : Wish()
        object SignedOutLocally : Wish()
        object CheckAuthState : Wish()

        data class UpdateReservationCode(val reservationCode: String) : Wish()
        data class UpdateProfileState(val profileState: ApptByConfirmationResponse.ProfileState) : Wish()
        data class UpdateCustomer(val customer: Customer) : Wish()

        data class UpdateFirebaseToken(val token: String) : Wish()

        /**
         * Sent when a request gets an HTTP 401 and the session may need to end.
         */
        object Handle401 : Wish()
    }

    sealed class Effect {
        /**
         * Wraps a wish that the reducer applies directly as a state change; only Kyc and SignedOut
         * change the state.
         */
        data class Execute(val wish: Wish) : Effect()
        data class LoggedIn(
            val token: String,
            val user: Customer,
            val reservationCode: String,
            val profileState: ApptByConfirmationResponse.ProfileState?
        ) : Effect()

        data class UpdateReservationCode(val code: String) : Effect()
        data class UpdateProfileState(val profileState: ApptByConfirmationResponse.ProfileState) : Effect()
        data class UpdateCustomer(val customer: Customer) : Effect()
    }

    /**
     * Declares no subclasses, so this feature publishes no news.
     */
    sealed class News

    class ActorImpl(
        private val tokenStorage: SessionTokenStorage,
        private val sharedPreferences: SharedPreferences,
        private val customerRepository: CustomerRepository,
        private val signInApi: SignInApi,
        private val analyticsService: AnalyticsService,
        private val piiService: PIIService,
        private val gson: Gson,
        private val firebaseMessagingHelper: FirebaseMessagingHelper,
        private val logoutRequester: LogoutRequester,
        private val surveysCache: SurveysCache,
    ) : (State, Wish) -> Observable<out Effect> {

        /**
         * Each branch returns an Observable of Effects, and writes to prefs, the token store or
         * the repository happen inside it as side effects.
         */
        override fun invoke(state: State, action: Wish): Observable<out Effect> = when (action) {
            is Wish.CheckAuthState -> Observable.create<Effect> { emitter ->
                val token = tokenStorage.getToken()
                // Both a token and a customer are needed; if either is missing the observable
                // completes with no effect, so state stays SignedOut.
                val user = customerRepository.getCustomer()
                if (token != null && user != null) {
                    emitter.onNext(
                        Effect.LoggedIn(
                            token,
                            user,
                            sharedPreferences.getString("reservationCode", null).orEmpty(),
                            loadProfileState()
                        )
                    )
                }
                emitter.onComplete()
            }.flatMap { effect ->
                if (effect is Effect.LoggedIn) {
                    // Runs only for a restored session, re-identifying the user in analytics and
                    // registering the current push token.
                    identifyCustomer(effect.user)
                    getTokenFromFirebase(null)
                }
                Observable.just(effect)
            }
            is Wish.UpdateReservationCode -> {
                val cached = sharedPreferences.getString("reservationCode", null)
                // Only fills an empty slot: once a code is cached, later codes are neither stored
                // nor sent to the reducer.
                if (cached.isNullOrEmpty()) {
                    sharedPreferences.edit()
                        .putString("reservationCode", action.reservationCode)
                        .apply()
                    Observable.just<Effect>(Effect.UpdateReservationCode(action.reservationCode))
                } else {
                    Observable.empty<Effect>()
                }
            }
            is Wish.UpdateProfileState -> {
                // Stored as JSON so that loadProfileState can rebuild it later.
                sharedPreferences.edit()
                    .putString("profileState", gson.toJson(action.profileState))
                    .apply()
                Observable.just<Effect>(Effect.UpdateProfileState(action.profileState))
            }
            is Wish.UpdateCustomer -> {
                customerRepository.saveCustomer(action.customer)
                Observable.just<Effect>(Effect.UpdateCustomer(action.customer))
            }
            is Wish.SignedOut -> {
                timber.log.Timber.w(SignOutDueToWishException())
                // Calls the server logout only when the current state is SignedIn; signing out
                // from Kyc or SignedOut clears local data only.
                signOut(state.state is State.AuthState.SignedIn)
            }
            is Wish.SignedOutLocally -> {
                signOut(false)
            }
            is Wish.SignedIn -> {
                signIn(action.token, action.user)
            }
            is Wish.SignedInFromScratch -> {
                // The order matters: the first stream writes the code and the profile state to
                // preferences, so the LoggedIn effect from signIn reads them back; apply updates
                // the in-memory preferences at once.
                Observable.concat(
                    setReservationCodeAndProfileState(
                        Wish.Kyc(action.reservationCode, action.user, action.profileState),
                        state
                    ),
                    signIn(action.token, action.user)
                )
            }
            is Wish.Kyc -> {
                setReservationCodeAndProfileState(action, state)
            }
            is Wish.Handle401 -> run {
                // Example: SignedIn with code "ABC" and a stored profile state moves to Kyc;
                // SignedIn with a blank code, or any Kyc state, falls to a full sign-out.
                val profileState = loadProfileState()
                when {
                    state.state is State.AuthState.SignedOut -> when {
                        // With no token and no session there is nothing to clear, so the 401 is
                        // only logged.
                        tokenStorage.getToken() == null -> {
                            timber.log.Timber.w(SignOut401IgnoredException())
                            Observable.empty<Effect>()
                        }
                        else -> {
                            timber.log.Timber.e(SignOut401SignedOutWithTokenException())
                            // The state says SignedOut but a token remains, so the local data is
                            // cleared without a server call.
                            signOut(false)
                        }
                    }
                    // Keeps the user in the KYC flow rather than signing out when enough
                    // reservation data exists to resume it.
                    state.state is State.AuthState.SignedIn && state.state.reservationCode.isNotBlank() && profileState != null -> {
                        timber.log.Timber.w(SignOut401ToKycStateException())
                        Observable.just<Effect>(Effect.Execute(Wish.Kyc(state.state.reservationCode, state.state.user, profileState)))
                    }
                    else -> {
                        timber.log.Timber.w(SignOut401AndWasSignInException())
                        signOut(state.state is State.AuthState.SignedIn)
                    }
                }
            }
            is Wish.UpdateFirebaseToken -> Observable.empty<Effect>().doOnComplete {
                if (state.state is State.AuthState.SignedIn) {
                    sendDeviceToken(action.token)
                }
            }
        }

        /**
         * Returns null when the key is absent or the stored JSON fails to parse, so a bad value
         * cannot break sign-in or the 401 handling.
         */
        private fun loadProfileState(): ApptByConfirmationResponse.ProfileState? {
            return sharedPreferences.getString("profileState", null)?.let {
                try {
                    gson.fromJson(it, ApptByConfirmationResponse.ProfileState::class.java)
                } catch (e: JsonSyntaxException) {
                    timber.log.Timber.e("Tried to get a customer from prefs, but it's null")
                    null
                }
            }
        }

        /**
         * Writes both keys in one edit, so they are set together.
         */
        private fun setReservationCodeAndProfileState(wish: Wish.Kyc, state: State): Observable<Effect> =
            Observable.create { emitter ->
                sharedPreferences.edit()
                    .putString("reservationCode", wish.reservationCode)
                    .putString("profileState", gson.toJson(wish.profileState))
                    .apply()
                // When already SignedIn, only preferences change and the state keeps its current
                // values.
                if (state.state !is State.AuthState.SignedIn) {
                    emitter.onNext(Effect.Execute(wish))
                }
                emitter.onComplete()
            }

        /**
         * After the LoggedIn effect completes, doOnComplete fetches and sends the push token, so
         * it is sent only once the session is stored.
         */
        private fun signIn(token: String, user: Customer): Observable<Effect> =
            Observable.create<Effect> { emitter ->
                tokenStorage.setToken(token)
                customerRepository.saveCustomer(user)
                identifyCustomer(user)
                emitter.onNext(
                    Effect.LoggedIn(
                        token,
                        user,
                        sharedPreferences.getString("reservationCode", null).orEmpty(),
                        loadProfileState()
                    )
                )
                emitter.onComplete()
            }.doOnComplete { getTokenFromFirebase(null) }

        // push notifications
        private fun getTokenFromFirebase(token: String?) {
            // Every call shown passes null, so the token comes from FirebaseMessaging
            // asynchronously and is sent only if that lookup succeeds.
            if (token != null) {
                sendDeviceToken(token)
            } else {
                val onToken: (String) -> Unit = { sendDeviceToken(it) }
                FirebaseMessaging.getInstance().token.addOnSuccessListener(onToken)
            }
        }

        private fun sendDeviceToken(token: String) {
            // Fire-and-forget: the request runs on the IO scheduler, its result is ignored and
            // errors are only logged.
            SetDeviceTokenRequest(token).run {
                signInApi.sendDeviceToken(this)
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, { timber.log.Timber.e(it) })
            }
        }

        // analytics
        private fun identifyCustomer(customer: Customer) {
            // Sets the analytics identity, then passes email and first name separately to
            // PIIService as private properties.
            analyticsService.identify(customer.id)

            val piiService = piiService

            val props = mapOf(
                Pair("email", customer.email),
                Pair("name", customer.firstName)
            )

            piiService.setPrivateProperties(props)
        }

        // the local sign-out still runs when the logout call fails
        fun signOut(sendLogoutCall: Boolean): Observable<Effect> {
            // Runs when signOut is called, not when the returned stream is subscribed.
            logoutRequester.tryEmit(Unit)
            val signedOut = Observable.create<Effect> { emitter ->
                tokenStorage.clearToken()
                sharedPreferences.edit()
                    .remove("reservationCode")
                    .remove("profileState")
                    .apply()
                // the cached customer goes too, from its preferences and from memory
                customerRepository.currentCustomerRepository.customerCachePrefs.edit().remove("SHARED_PREFS_CUSTOMER_CACHE").apply()
                // Clearing the in-memory value as well stops later readers from seeing the old
                // customer.
                customerRepository.currentCustomerRepository.currentCustomer.value = null
                surveysCache.clear()
                // The reducer turns this into the SignedOut state.
                emitter.onNext(Effect.Execute(Wish.SignedOut))
                emitter.onComplete()
            }
            val logoutCall = if (sendLogoutCall) {
                // The header is built now, while the token still exists; the signedOut stream
                // clears it only later, on subscription.
                signInApi.logout("JWT ${tokenStorage.getToken()}")
            } else {
                Completable.complete()
            }
            // The logout call runs first, on IO, and emits no effects; the local clearing then
            // follows, so it happens after the server call finishes.
            return signedOut
                .startWith(
                    logoutCall
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .toObservable<Effect>()
                )
                .onErrorResumeNext(signedOut)
        }

        class ReducerImpl : (State, Effect) -> State {
            /**
             * SignedIn fields are replaced unconditionally, while Kyc returns the same state
             * object when the new value equals the old one, and SignedOut ignores every update
             * effect.
             */
            override fun invoke(state: State, effect: Effect): State = when (effect) {
                is Effect.UpdateReservationCode -> when (state.state) {
                    is State.AuthState.SignedIn -> state.copy(state = state.state.copy(reservationCode = effect.code))
                    is State.AuthState.Kyc -> if (state.state.reservationCode != effect.code) state.copy(state = state.state.copy(reservationCode = effect.code)) else state
                    is State.AuthState.SignedOut -> state
                }
                is Effect.UpdateProfileState -> when (state.state) {
                    is State.AuthState.SignedIn -> state.copy(state = state.state.copy(profileState = effect.profileState))
                    is State.AuthState.Kyc -> if (state.state.profileState != effect.profileState) state.copy(state = state.state.copy(profileState = effect.profileState)) else state
                    is State.AuthState.SignedOut -> state
                }
                is Effect.UpdateCustomer -> when (state.state) {
                    is State.AuthState.SignedIn -> state.copy(state = state.state.copy(user = effect.customer))
                    is State.AuthState.Kyc -> if (state.state.user != effect.customer) state.copy(state = state.state.copy(user = effect.customer)) else state
                    is State.AuthState.SignedOut -> state
                }
                is Effect.LoggedIn -> state.copy(
                    state = State.AuthState.SignedIn(
                        effect.token,
                        effect.user,
                        effect.reservationCode,
                        effect.profileState
                    )
                )
                is Effect.Execute -> when (effect.wish) {
                    is Wish.Kyc -> state.copy(
                        state = State.AuthState.Kyc(
                            effect.wish.reservationCode,
                            effect.wish.user,
                            effect.wish.profileState
                        )
                    )
                    is Wish.SignedOut -> state.copy(state = State.AuthState.SignedOut)
                    else -> state
                }
            }
        }
    }

    /**
     * Emits a single CheckAuthState when the feature starts, so a stored session is restored
     * without any UI wish.
     */
    class BootStrapperImpl : () -> Observable<Wish> {
        override fun invoke(): Observable<Wish> {
            return Observable.just(Wish.CheckAuthState)
        }
    }
}
