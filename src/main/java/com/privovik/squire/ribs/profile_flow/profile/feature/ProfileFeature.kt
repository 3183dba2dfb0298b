/*
 * Runs the profile screen's state machine on the MVICore actor–reducer model. At start the
 * bootstrapper sends a load wish. The actor turns each wish into a stream of effects, calling the
 * customer repository, checking permissions and showing errors. The reducer folds each effect into
 * State, and the news publisher maps some effects to one-off News for the parent to act on.
 * Repository work runs on the io scheduler, and effects are delivered on the Android main thread
 * before they reach the reducer.
 */
package com.privovik.squire.ribs.profile_flow.profile.feature

import android.os.Build
import com.privovik.squire.android.app.FeatureConfig
import com.privovik.squire.android.main.CanShowError
import com.privovik.squire.data.features.users.UsersRepository
import com.privovik.squire.data.migration.Customer
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.ribs.profile_flow.choose_picture.GalleryRepository
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.badoo.mvicore.feature.ActorReducerFeature
import com.badoo.ribs.android.permissionrequester.PermissionRequester
import io.reactivex.Observable
import io.reactivex.Single

/**
 * allowAccountDeletion is read from usersRepository once, when the feature is built; no effect in
 * the reducer changes it afterwards.
 */
class ProfileFeature @Inject constructor(
    customerRepository: CustomerRepository,
    permissionsRequester: PermissionRequester,
    errorShower: CanShowError,
    usersRepository: UsersRepository
) : ActorReducerFeature<ProfileFeature.Wish, ProfileFeature.Effect, ProfileFeature.State, ProfileFeature.News>(
    initialState = State(
        allowAccountDeletion = usersRepository.hasCustomerAccount()
    ),
    bootstrapper = BootStrapperImpl(),
    actor = ActorImpl(customerRepository, permissionsRequester, errorShower),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    //region DATA STRUCTURES

    data class State(
        val firstName: String = "",
        val lastName: String = "",
        val customer: Customer? = null,
        val keyboardIsShown: Boolean = false,
        val allowAccountDeletion: Boolean
    )

    /**
     * EditPhone, EditEmail and ChangePassword make the actor emit nothing, so they change no state
     * and publish no news.
     */
    sealed class Wish {
        object LoadCustomer : Wish()
        object RefreshCustomerFromCache : Wish()
        object ChangeAvatar : Wish()
        object DeleteAccount : Wish()
        object EditPhone : Wish()
        object EditEmail : Wish()
        object ChangePassword : Wish()
        object UpdateNotifications : Wish()
        data class SaveNameChanges(val firstName: String, val lastName: String) : Wish()
        data class UpdateAvatar(val image: GalleryRepository.Image) : Wish()
        data class UpdateKeyboardState(val keyboardOpen: Boolean) : Wish()
        object Close : Wish()
    }

    sealed class Effect {
        object DeleteAccount : Effect()
        object ChangeAvatar : Effect()
        object ChangePassword : Effect()
        object ShowPermissions : Effect()
        object UpdateNotifications : Effect()
        data class SetCustomer(val customer: Customer) : Effect()
        data class KeyboardIsShown(val show: Boolean) : Effect()
        data class Error(val t: Throwable) : Effect()
        data class SetFirstName(val firstName: String) : Effect()
        data class SetLastName(val lastName: String) : Effect()
        object AvatarChanged : Effect()
        object Close : Effect()
        object NamesChanged : Effect()
        object HideKeyboard : Effect()
    }

    /**
     * News carries one-off events, such as navigation or showing permissions, that the feature
     * does not keep in State.
     */
    sealed class News {
        object DeleteAccount : News()
        object ChangeAvatar : News()
        object AvatarChanged : News()
        object NamesChanged : News()
        object ChangePassword : News()
        object ShowPermissions : News()
        object ShowNotificationSettings : News()
        object Close : News()
    }

    //endregion

    class BootStrapperImpl() : () -> Observable<Wish> {
        /**
         * Loading starts as soon as the feature is created, without waiting for a wish from the
         * UI.
         */
        override fun invoke(): Observable<Wish> {
            return Observable.just(Wish.LoadCustomer)
        }
    }

    class ActorImpl(
        private val customerRepository: CustomerRepository,
        private val permissionsRequester: PermissionRequester,
        private val errorShower: CanShowError
    ) : (State, Wish) -> Observable<out Effect> {

        /**
         * For LoadCustomer the cached customer comes first. A null cache throws from the !! and is
         * swapped for an empty stream, so only the backend result arrives. Otherwise two
         * SetCustomer effects arrive in order, cached then fetched.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            return when (wish) {

                is Wish.LoadCustomer -> {
                    // cached customer combined with the one loaded from the backend
                    val cachedCustomer = Single.fromCallable { customerRepository.getCustomer()!! }.toObservable()
                            .onErrorResumeNext(Observable.empty<Customer>())
                    (cachedCustomer.concatWith(customerRepository.fetchCustomer(null))
                            .observeOn(AndroidSchedulers.mainThread()))
                            .map { Effect.SetCustomer(it) }
                        .cast(Effect::class.java)
                        .onErrorReturn {
                            // The error is shown to the user and becomes a single Error effect;
                            // onErrorReturn then ends the stream, but effects already emitted,
                            // such as the cached customer, remain applied.
                            errorShower.showError(it)
                            Effect.Error(it)
                        }
                }

                is Wish.RefreshCustomerFromCache -> {
                    (Single.fromCallable { customerRepository.getCustomer()!! }.toObservable()
                            .observeOn(AndroidSchedulers.mainThread()))
                            .map { Effect.SetCustomer(it) }
                }

                is Wish.ChangeAvatar -> {
                    // From API 33, Android 13, reading images needs READ_MEDIA_IMAGES in place of
                    // READ_EXTERNAL_STORAGE.
                    val permission = if (Build.VERSION.SDK_INT >= 33) {
                        "android.permission.READ_MEDIA_IMAGES"
                    } else {
                        "android.permission.READ_EXTERNAL_STORAGE"
                    }
                    // The check returns synchronously. A granted result leads to
                    // News.ChangeAvatar, so the picture picker can open. A refused one leads to
                    // News.ShowPermissions. Neither changes State.
                    val result = permissionsRequester.checkPermissions(this, arrayOf(permission))

                    if (result.granted) {
                        Observable.just(Effect.ChangeAvatar)
                    } else {
                        Observable.just(Effect.ShowPermissions)
                    }

                }

                is Wish.DeleteAccount -> {
                    // Account deletion is not done here; the effect only becomes
                    // News.DeleteAccount for the parent to handle.
                    Observable.just(Effect.DeleteAccount)
                }
                is Wish.EditPhone -> {
                    Observable.empty()
                }
                is Wish.EditEmail -> {
                    Observable.empty()
                }
                is Wish.ChangePassword -> {
                    Observable.empty()
                }
                is Wish.UpdateNotifications -> {
                    // This effect is published as News.ShowNotificationSettings.
                    Observable.just(Effect.UpdateNotifications)
                }
                is Wish.Close -> {
                    Observable.just(Effect.Close)
                }

                is Wish.UpdateAvatar -> {
                    // The upload runs on io, and the customer is then fetched again; flatMap with
                    // delayErrors false stops at the first failure. SetCustomer from the fetch
                    // comes before AvatarChanged, because concatWith waits for the upload chain to
                    // complete.
                    val io = Schedulers.io()
                    // after the upload the customer is reloaded to pick up the new avatar
                    val avatarEffects = (customerRepository.updateAvatar(wish.image).toObservable()
                            .subscribeOn(io)
                            .flatMap({ customerRepository.fetchCustomer(null).toObservable() }, false)
                            .observeOn(AndroidSchedulers.mainThread()))
                            .map { Effect.SetCustomer(it) }
                        .cast(Effect::class.java)
                        .concatWith(Observable.just(Effect.AvatarChanged))

                    (avatarEffects)
                    .onErrorReturn {
                        // A failed upload or fetch replaces the rest of the stream with Error, so
                        // AvatarChanged and its news are never emitted.
                        errorShower.showError(it)
                        Effect.Error(it)
                    }
                        .subscribeOn(io)
                        .observeOn(AndroidSchedulers.mainThread())
                }

                is Wish.UpdateKeyboardState -> {
                    // The UI reports the keyboard state, and the reducer stores it as
                    // keyboardIsShown.
                    Observable.just(Effect.KeyboardIsShown(wish.keyboardOpen))
                }

                is Wish.SaveNameChanges -> {
                    // updateName's success value is replaced by NamesChanged, which reaches News
                    // only after the repository call succeeds.
                    val nameChange = customerRepository.updateName(wish.firstName, wish.lastName).map {
                        Effect.NamesChanged
                    }
                    // Each startWith puts its item before the stream so far, so the last call
                    // comes out first. The order is SetLastName, SetFirstName, HideKeyboard, then
                    // NamesChanged. The new names are in State before the server replies, and an
                    // Error leaves them there.
                    val nameEffects = nameChange.map { it as Effect }.toObservable()
                        .startWith(Effect.HideKeyboard)
                        .startWith(Effect.SetFirstName(wish.firstName))
                        .startWith(Effect.SetLastName(wish.lastName))

                    (nameEffects)
                    .onErrorReturn {
                        // The error is shown, then reduced to an unchanged State with no news.
                        errorShower.showError(it)
                        Effect.Error(it)
                    }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }

            }
        }

    }

    /**
     * Only SetCustomer, KeyboardIsShown, HideKeyboard, SetFirstName and SetLastName change State;
     * every other effect exists for the news publisher.
     */
    class ReducerImpl() : (State, Effect) -> State {

        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {

                is Effect.SetCustomer -> {
                    // orEmpty turns null names into "". A customer with firstName null and
                    // lastName "Doe" gives firstName "" and lastName "Doe". Any names typed but
                    // not yet saved are overwritten.
                    state.copy(
                        firstName = effect.customer.firstName.orEmpty(),
                        lastName = effect.customer.lastName.orEmpty(),
                        customer = effect.customer
                    )
                }

                is Effect.KeyboardIsShown -> {
                    state.copy(
                        keyboardIsShown = effect.show
                    )
                }

                is Effect.Error -> {
                    // Errors are already shown by the actor, so State is left as it is.
                    state
                }

                is Effect.NamesChanged -> {
                    state
                }

                is Effect.DeleteAccount -> {
                    state
                }

                is Effect.ChangeAvatar -> {
                    state
                }

                is Effect.ShowPermissions -> {
                    state
                }

                is Effect.Close -> {
                    state
                }

                is Effect.ChangePassword -> {
                    state
                }

                is Effect.AvatarChanged -> {
                    state
                }

                is Effect.UpdateNotifications -> {
                    // copy() with no arguments gives a State equal to the current one.
                    state.copy()
                }

                is Effect.HideKeyboard -> {
                    // Saving names hides the keyboard before the save request completes.
                    state.copy(keyboardIsShown = false)
                }

                is Effect.SetFirstName -> {
                    state.copy(firstName = effect.firstName)
                }

                is Effect.SetLastName -> {
                    state.copy(lastName = effect.lastName)
                }
            }
        }

    }

    /**
     * Only effects that need a one-off reaction outside the feature map to News; SetCustomer,
     * KeyboardIsShown, HideKeyboard, SetFirstName and SetLastName fall to the else branch and give
     * null.
     */
    class NewsPublisherImpl : (Wish, Effect, State) -> News? {

        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            when (effect) {

                is Effect.Error -> {
                    // No news for errors, since the actor has already shown them through
                    // errorShower.
                    return null
                }

                is Effect.DeleteAccount -> {
                    return News.DeleteAccount
                }

                is Effect.ChangeAvatar -> {
                    return News.ChangeAvatar
                }

                is Effect.ChangePassword -> {
                    return News.ChangePassword
                }

                is Effect.ShowPermissions -> {
                    return News.ShowPermissions
                }

                is Effect.Close -> {
                    return News.Close
                }

                is Effect.AvatarChanged -> {
                    return News.AvatarChanged
                }

                is Effect.NamesChanged -> {
                    return News.NamesChanged
                }

                is Effect.UpdateNotifications -> {
                    return News.ShowNotificationSettings
                }

                else -> return null
            }
        }
    }
}
