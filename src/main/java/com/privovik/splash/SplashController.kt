/*
 * Drives a splash screen's lifecycle on the main thread. showSplash emits a splash state, then
 * runs the subclass's doWorkDuringSplash around the caller's action plus a minimum delay. It then
 * emits the resulting state and suspends until a Content state is emitted. Every state goes
 * through updateState, which either emits it on a shared flow for the UI or, while updates are
 * postponed, holds only the latest one until postponing is turned off. Separately, a force-update
 * check asks the remote API for this app version's status and saves any change along with the
 * check date.
 */
package com.privovik.splash

import android.os.Looper
import com.privovik.common.AppVersion
import com.privovik.common.trymonad.Try
import com.privovik.common.utils.AssertionException
import com.privovik.squire.BuildConfig
import com.privovik.splash.forceupdate.CheckUpdateRequest
import com.privovik.splash.forceupdate.ForceUpdateApi
import com.privovik.splash.forceupdate.ForceUpdateStorage
import java.time.LocalDate
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import com.privovik.common.logging.Logger
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen as ScreenEffect
import android.content.Intent
import android.net.Uri

abstract class SplashController {

    private var pendingState: Splash.State? = null
    private var postponed = false
    private var pendingFuCheckResult = false

    private val minimumSplashDuration = 300L

    private val googlePlayScreen: Screen by lazy {
        ActivityScreen { Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")) }
    }

    /**
     * With no replay and one extra slot that drops the oldest value, emit never suspends. States
     * emitted with no collector are lost. If two states arrive before a slow collector takes one,
     * only the newer is kept.
     */
    private val stateEvents = MutableSharedFlow<Splash.State>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val stateEventsView: SharedFlow<Splash.State> = stateEvents

    open fun createFragment(containerId: SplashArgs.ContentByContainerId): SplashFragment {
        val fragment = SplashFragment()
        fragment.setArgs(containerId)
        return fragment
    }

    open suspend fun onStart() {
        assertMainThread()
    }

    open suspend fun onSplashShown() {
        assertMainThread()
        updateState(Splash.State.Splash(appVersion))
    }

    fun proceed() {
        assertMainThread()
        navigator.navigateTo(googlePlayScreen)
    }

    /**
     * Switching to Main keeps the assertMainThread checks in the called methods satisfied.
     */
    suspend fun showSplash(action: suspend () -> Unit) = withContext(Dispatchers.Main) {
        coroutineScope {
            onSplashShown()
            val requestedState = doWorkDuringSplash {
                action.invoke()
                delay(minimumSplashDuration)
            }
            // UNDISPATCHED starts collecting before updateState emits below. Because the flow has
            // no replay, a waiter started after the emit would miss a Content state and keep
            // waiting for another one.
            val contentWasShown = async(start = CoroutineStart.UNDISPATCHED) {
                waitTillContentShown()
            }
            updateState(requestedState)
            // If requestedState is not Content, this suspends until some later updateState call
            // emits Content, so onSplashHidden waits too.
            contentWasShown.await()
            onSplashHidden()
        }
        // This runs outside coroutineScope, so any pending navigation happens only after the
        // splash has been hidden.
        executePendingFuCheck()
    }

    private suspend fun waitTillContentShown() {
        stateEvents.filter { state -> state is Splash.State.Content }.first()
    }

    abstract suspend fun doWorkDuringSplash(block: suspend () -> Unit): Splash.State

    open suspend fun onSplashHidden() {
    }

    open suspend fun onRetry() {
        assertMainThread()
    }

    /**
     * Turning postponing off re-sends the one held state through updateState. A call with the
     * value already in effect does nothing.
     */
    suspend fun postponeStateUpdates(postpone: Boolean) {
        assertMainThread()
        if (postponed != postpone) {
            postponed = postpone
            if (!postponed) {
                pendingState?.let { state ->
                    updateState(state)
                }
            }
        }
    }

    /**
     * True launches the remote check only when storage reports that a check is due. NonCancellable
     * lets the request and its storage writes finish even if the caller's scope is cancelled.
     * False wipes the stored state instead.
     */
    fun updateForUpdateStateIfPossible(scope: CoroutineScope, value: Boolean) {
        if (value) {
            if (forceUpdateStorage.shouldCheckAppUpdate()) {
                scope.launch(NonCancellable) {
                    performStateUpdateRequest(
                        packageName,
                        BuildConfig.VERSION_NAME,
                    )
                }
            }
        } else {
            forceUpdateStorage.clearState()
        }
    }

    /**
     * On success, the state and its update date are written only when the returned state differs
     * from the stored one, while the last-check date is written on every success. A failure is
     * only logged and saves no check date.
     */
    private suspend fun performStateUpdateRequest(packageName: String, versionName: String) {
        val result = forceUpdateApi.validateVersion(
            CheckUpdateRequest(
                "android",
                packageName,
                versionName,
            )
        )
        when (result) {
            is Try.Success -> {
                val oldState = forceUpdateStorage.getState()
                val newState = result.value.update
                if (oldState == newState) {
                    Logger.debug("state update: no. it is the same")
                } else {
                    Logger.debug("state update: yes. old state = $oldState, new state = $newState")
                    forceUpdateStorage.saveState(newState)
                    forceUpdateStorage.saveLastStateUpdateDate(LocalDate.ofEpochDay(0))
                }
                forceUpdateStorage.saveLastCheckDate()
            }
            is Try.Failure -> {
                Logger.error("force update splash check issue", result.error)
            }
        }
    }

    suspend fun updateState(state: Splash.State) {
        assertMainThread()
        // Clearing first means each call replaces any held state: while postponed, sending A and
        // then B leaves only B to be replayed.
        pendingState = null
        if (!postponed) {
            stateEvents.emit(state)
            // An Error state also triggers the pending force-update navigation, since showSplash
            // may not finish when no Content follows.
            if (state is Splash.State.Error) {
                executePendingFuCheck()
            }
        } else {
            // Kept until updates are no longer postponed
            pendingState = state
        }
    }

    /**
     * The flag is cleared after navigating, so each pending result leads to at most one
     * navigation.
     */
    private fun executePendingFuCheck() {
        assertMainThread()
        if (pendingFuCheckResult) {
            assertMainThread()
            navigator.navigateTo(screenConfig)
            pendingFuCheckResult = false
        }
    }

    protected abstract val forceUpdateApi: ForceUpdateApi

    protected abstract val forceUpdateStorage: ForceUpdateStorage

    protected abstract val screenConfig: ScreenEffect

    protected abstract val packageName: String

    protected abstract val appVersion: AppVersion

    protected abstract val navigator: Router

    companion object {
        // Reports the violation instead of throwing
        private fun assertMainThread() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Logger.error(AssertionException("Failed requirement"))
            }
        }
    }
}
