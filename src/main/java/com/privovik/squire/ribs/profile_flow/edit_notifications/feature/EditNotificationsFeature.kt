/*
 * Loads the customer's notification settings, lets the user switch email, phone and push channels
 * for the confirm, reschedule and cancel events, and saves the result through the repository's
 * API. Wishes go to ActorImpl, which reads the current State and emits Effects. ReducerImpl folds
 * those Effects into a new State, and NewsPublisherImpl turns a completed save into a one-off News
 * event. The bootstrapper starts a load as soon as the feature is created, so toggles and Save act
 * on the settings the load stored. While no settings are held, these wishes are dropped or
 * answered with an error.
 */
package com.privovik.squire.ribs.profile_flow.edit_notifications.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import com.privovik.squire.data.migration.NotificationChannels
import com.privovik.squire.data.migration.NotificationSettings
import com.privovik.squire.data.network.requests.UpdateNotificationsRequest
import com.privovik.squire.data.repositories.CustomerRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * Wires the four handlers into an MVICore ActorReducerFeature that starts from an empty State with
 * no settings and not loading.
 */
class EditNotificationsFeature @Inject constructor(
  customerRepository: CustomerRepository,
) :
  ActorReducerFeature<
      EditNotificationsFeature.Wish,
      EditNotificationsFeature.Effect,
      EditNotificationsFeature.State,
      EditNotificationsFeature.News,
      >(
    initialState = State(),
    bootstrapper = BootStrapperImpl(),
    actor = ActorImpl(customerRepository),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
  ) {

  /**
   * notificationSettings is null until a load succeeds. loading is true from LoadingStarted until
   * SetSettings, SettingsSaved or Error.
   */
  data class State(
    val notificationSettings: NotificationSettings? = null,
    val loading: Boolean = false,
  )

  /**
   * The nine toggle wishes cover each pair of event (confirm, reschedule, cancel) and channel
   * (email, phone, push).
   */
  sealed class Wish {
    object LoadCurrentSettings : Wish()

    object ToggleConfirmEmail : Wish()
    object ToggleConfirmPhone : Wish()
    object ToggleConfirmPush : Wish()

    object ToggleRescheduleEmail : Wish()
    object ToggleReschedulePhone : Wish()
    object ToggleReschedulePush : Wish()

    object ToggleCancelEmail : Wish()
    object ToggleCancelPhone : Wish()
    object ToggleCancelPush : Wish()

    object Save  : Wish()
    object Close  : Wish()
  }

  sealed class Effect {
    data class SetSettings(
      val settings: NotificationSettings,
    ) : Effect()
    data class SetConfirmChannels(
      val newChannels: NotificationChannels,
    ) : Effect()
    data class SetRescheduleChannels(
      val newChannels: NotificationChannels,
    ) : Effect()
    data class SetCancelChannels(
      val newChannels: NotificationChannels,
    ) : Effect()
    data class Error(
      val t: Throwable,
    ) : Effect()
    object LoadingStarted : Effect()
    object SettingsSaved : Effect()
  }

  sealed class News {
    object SettingsSaved : News()
  }

  /**
   * Emits a single LoadCurrentSettings wish, so fetching starts without any wish from the UI.
   */
  class BootStrapperImpl : () -> Observable<Wish> {
    override fun invoke(): Observable<Wish> = Observable.just(Wish.LoadCurrentSettings)
  }

  class ActorImpl(
    private val customerRepository: CustomerRepository,
  ) : (State, Wish) -> Observable<Effect> {

    /**
     * Runs action on the loaded settings. Without settings, it tells an in-flight load apart from
     * a missing or failed load.
     */
    private fun checkAndProceed(
      state: State,
      action: (NotificationSettings) -> Observable<Effect>
    ): Observable<Effect> =
      state.notificationSettings
        ?.let(action)
        ?: if (state.loading) {
          // A load is still running, so the wish is dropped quietly and no effect is emitted.
          Timber.d("No settings are present")
          Observable.empty()
        } else {
          // Nothing is loading and there are no settings, for example after a failed load, so the
          // wish is answered with an Error effect.
          IllegalStateException("No settings are present")
            .also { Timber.e(it) }
            .let { Observable.just(Effect.Error(it)) }
        }

    // A toggle that would leave no channel enabled is ignored.
    private fun checkAndProceedTogglingChannel(
      state: State,
      channelSelector: (NotificationSettings) -> NotificationChannels,
      channelsAction: (NotificationChannels) -> Observable<Effect>,
    ): Observable<EditNotificationsFeature.Effect> {
      // channelSelector is expected to return the already-toggled copy of one event's channels.
      // Example: confirm is email on, phone off, push off, and ToggleConfirmEmail selects a copy
      // with all three off. getAllChannelsDisabled then reports true, nothing is emitted, and the
      // state keeps email on.
      return checkAndProceed(state) { settings ->
        val channels = channelSelector.invoke(settings)
        if (channels.getAllChannelsDisabled()) {
          Observable.empty()
        } else {
          // No further flip happens here, because the selector has already toggled the channel.
          val toggledChannels = channels
          channelsAction.invoke(toggledChannels)
        }
      }
    }


    /**
     * Toggles return a single synchronous effect. Load and Save run their network call on the io
     * scheduler and deliver effects on the main thread. Each emits LoadingStarted first, and
     * onErrorReturn turns any failure into an Error effect instead of ending the stream with an
     * error.
     */
    override fun invoke(
      state: State,
      wish: Wish,
    ): Observable<Effect> =
      when (wish) {
        is Wish.LoadCurrentSettings -> customerRepository
          .api.getCurrentUser()
          .map { it.customer.notifications }
          .map<Effect>(Effect::SetSettings)
          .toObservable()
          .startWith(Effect.LoadingStarted)
          .onErrorReturn { Effect.Error(it) }
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())

        is Wish.ToggleConfirmEmail ->
          checkAndProceedTogglingChannel(
            state,
            { it.confirm.copy(email = !it.confirm.email) },
            { Observable.just(Effect.SetConfirmChannels(it)) }
          )
        is Wish.ToggleConfirmPhone ->
          checkAndProceedTogglingChannel(
            state,
            { it.confirm.copy(phone = !it.confirm.phone) },
            { Observable.just(Effect.SetConfirmChannels(it)) }
          )
        is Wish.ToggleConfirmPush ->
          checkAndProceedTogglingChannel(
            state,
            { it.confirm.copy(push = !it.confirm.push) },
            { Observable.just(Effect.SetConfirmChannels(it)) }
          )
        is Wish.ToggleRescheduleEmail ->
          checkAndProceedTogglingChannel(
            state,
            { it.reschedule.copy(email = !it.reschedule.email) },
            { Observable.just(Effect.SetRescheduleChannels(it)) }
          )
        is Wish.ToggleReschedulePhone ->
          checkAndProceedTogglingChannel(
            state,
            { it.reschedule.copy(phone = !it.reschedule.phone) },
            { Observable.just(Effect.SetRescheduleChannels(it)) }
          )
        is Wish.ToggleReschedulePush ->
          checkAndProceedTogglingChannel(
            state,
            { it.reschedule.copy(push = !it.reschedule.push) },
            { Observable.just(Effect.SetRescheduleChannels(it)) }
          )
        is Wish.ToggleCancelEmail ->
          checkAndProceedTogglingChannel(
            state,
            { it.cancel.copy(email = !it.cancel.email) },
            { Observable.just(Effect.SetCancelChannels(it)) }
          )
        is Wish.ToggleCancelPhone ->
          checkAndProceedTogglingChannel(
            state,
            { it.cancel.copy(phone = !it.cancel.phone) },
            { Observable.just(Effect.SetCancelChannels(it)) }
          )
        is Wish.ToggleCancelPush ->
          checkAndProceedTogglingChannel(
            state,
            { it.cancel.copy(push = !it.cancel.push) },
            { Observable.just(Effect.SetCancelChannels(it)) }
          )
        is Wish.Save -> checkAndProceed(state) { settings ->
          (customerRepository.currentCustomer()?.id
            ?.let { customerId ->
              customerRepository.api.updateCustomerNotifications(
                customerId,
                UpdateNotificationsRequest(settings)
              )
            }
            ?: IllegalStateException("Customer info not found")
              .let { Completable.error(it) })
            .andThen(Observable.just(Effect.SettingsSaved as Effect))
            .startWith(Effect.LoadingStarted)
            .onErrorReturn { Effect.Error(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        }
        is Wish.Close -> Observable.empty()
      }
  }

  /**
   * SetSettings builds a fresh State, which also resets loading to false. Channel effects replace
   * one event's channels and do nothing while notificationSettings is null. Error resets loading
   * but keeps whatever settings were held.
   */
  class ReducerImpl : (State, Effect) -> State {

    override fun invoke(
      state: State,
      effect: Effect,
    ): State =
      when (effect) {
        is Effect.SetSettings -> State(
          notificationSettings = effect.settings,
        )
        is Effect.LoadingStarted -> state.copy(loading = true)
        is Effect.SetConfirmChannels -> state.copy(notificationSettings = state.notificationSettings?.copy(confirm = effect.newChannels))
        is Effect.SetRescheduleChannels -> state.copy(notificationSettings = state.notificationSettings?.copy(reschedule = effect.newChannels))
        is Effect.SetCancelChannels -> state.copy(notificationSettings = state.notificationSettings?.copy(cancel = effect.newChannels))
        is Effect.SettingsSaved -> state.copy(loading = false)
        is Effect.Error -> state.copy(loading = false)
      }
  }

  /**
   * Only the SettingsSaved effect produces News, so the UI hears about a finished save exactly
   * once per successful Save, while loads, toggles and errors publish nothing.
   */
  class NewsPublisherImpl : (Wish, Effect, State) -> News? {

    override fun invoke(
      wish: Wish,
      effect: Effect,
      state: State,
    ): News? =
      when (effect) {
        is Effect.SettingsSaved -> News.SettingsSaved
        else -> null
      }
  }
}
