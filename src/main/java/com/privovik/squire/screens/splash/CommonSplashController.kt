/*
 * Drives the app's splash screen. During the splash it loads remote config, runs the caller's work
 * and checks for updates, then waits for the main screen to report a load result through
 * splashInputs. Each failure is shown as an error state while waiting goes on. A success becomes
 * force update, soft update or content, based on the stored update state and the days since the
 * soft prompt was last shown. A 30-second timeout job in workJob shows a no-response error unless
 * a result comes first; onRetry restarts it, onSplashHidden cancels it, and both report through
 * splashOutputs.
 */
package com.privovik.squire.screens.splash

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.AppVersion
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.common.remoteconfig.InitializableRemoteConfig
import com.privovik.common.trymonad.Try
import com.privovik.resources.Text
import com.privovik.squire.BuildConfig
import com.privovik.splash.Splash
import com.privovik.splash.SplashArgs
import com.privovik.splash.SplashController
import com.privovik.splash.SplashFragment
import com.privovik.splash.forceupdate.CheckUpdateResponse
import com.privovik.splash.forceupdate.ForceUpdateApi
import com.privovik.splash.forceupdate.ForceUpdateStorage
import com.privovik.squire.android.app.FeatureConfig
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.ribs.home_screen.main.locations.InvalidHomeResponse
import java.time.Duration
import java.time.LocalDate
import kotlin.system.measureTimeMillis
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import com.privovik.common.logging.Logger
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen as ScreenEffect

abstract class CommonSplashController(
    router: Router,
    override val appVersion: com.privovik.common.AppVersion,
    override val forceUpdateApi: ForceUpdateApi,
    override val forceUpdateStorage: ForceUpdateStorage,
    private val configProvider: ConfigProvider,
    private val errorDelegate: ErrorDelegate,
    private val splashInputs: SplashInputs,
    private val splashOutputs: SplashOutputs,
    private val initializableRemoteConfig: InitializableRemoteConfig,
) : SplashController() {
    override val navigator: Router = router

    private val appId = BuildConfig.APPLICATION_ID

    /**
     * Built once, so screenConfig returns the same FragmentScreen, wrapping a blank Fragment, on
     * every read.
     */
    private val scope = ScreenEffect { androidx.fragment.app.Fragment() }

    override val screenConfig: ScreenEffect
        get() = scope
    override val packageName: String
        get() = appId

    /**
     * Shows the plain splash again, starts a fresh 30 s timeout and asks for the content to be
     * reloaded. Because the timeout is a child of coroutineScope, this call suspends until that
     * job fires or is cancelled, for example by the next main screen result or by onSplashHidden.
     */
    override suspend fun onRetry() {
        super.onRetry()
        coroutineScope {
            updateState(Splash.State.Splash(appVersion))
            workJob = async {
                logAndDisplayErrorAfterDelay(30.seconds.inWholeMilliseconds)
            }
            splashOutputs.emit(SplashOutput.RetryContentLoad)
        }
    }

    override suspend fun onSplashHidden() {
        super.onSplashHidden()
        // Stops the timeout so a late error state is not shown after the splash is gone.
        workJob?.cancel()
        splashOutputs.emit(SplashOutput.SplashRemoved)
    }

    override suspend fun onSplashShown() {
        // Marks the main screen as loading before the base class runs, so getMainScreenLoadResult
        // skips this marker and waits for a real result.
        splashInputs.emit(SplashInput.MainScreenIsLoading)
        super.onSplashShown()
    }

    // Timeout job that shows an error when the main screen does not report a result in time
    @Volatile
    private var workJob: Job? = null

    // Keeps waiting for the main screen; every failure is shown as an error and the next result is awaited
    private suspend fun waitTillMainScreenLoaded(): Splash.State {
        // The first result stops the timeout. Later failures only update the error state while the
        // loop waits again.
        var mainLoad = getMainScreenLoadResult()
        withContext(Dispatchers.Main) {
            workJob?.cancel()
        }
        while (true) {
            when (mainLoad) {
                is Try.Success -> {
                    val defaultTimeToShowUpdateMessage =
                        FeatureConfig.softUpdateIntervalDays.get(configProvider)

                    val state = forceUpdateStorage.getState()
                    Logger.debug("current force update state is $state")
                    return when (state) {
                        CheckUpdateResponse.Update.Force -> Splash.State.OnSplashResultState.ForceUpdate
                        CheckUpdateResponse.Update.Optional -> {
                            val nowDate = LocalDate.now()
                            val lastShownUpdate = forceUpdateStorage.getLastStateUpdateDate()

                            // Counts whole days between the two midnights. For example, last shown
                            // on the 1st and today the 8th gives 7. With an interval of 7 the soft
                            // update is shown; with 10 the content is requested instead.
                            val diff = Duration.between(
                                lastShownUpdate.atStartOfDay(),
                                nowDate.atStartOfDay(),
                            ).toDays()

                            if (diff >= defaultTimeToShowUpdateMessage) {
                                // Saving today restarts the count, so the soft prompt comes back
                                // only after another full interval.
                                forceUpdateStorage.saveLastStateUpdateDate(nowDate)
                                Splash.State.OnSplashResultState.SoftUpdate
                            } else {
                                Splash.State.OnSplashResultState.ContentRequested
                            }
                        }

                        CheckUpdateResponse.Update.None -> Splash.State.OnSplashResultState.ContentRequested
                    }
                }

                is Try.Failure -> {
                    // InvalidHomeResponse gets a fixed server-answer message; any other error is
                    // turned into text by errorDelegate.
                    val errorTermsResource = if (mainLoad.error is InvalidHomeResponse) {
                        Text.ResText(R.string.error_server_answer)
                    } else {
                        errorDelegate.toText(mainLoad.error)
                    }
                    updateState(Splash.State.Error(errorTermsResource))
                    // Suspends until the next non-loading input; the timeout is cancelled only
                    // after that result arrives.
                    mainLoad = getMainScreenLoadResult()

                    withContext(Dispatchers.Main) {
                        workJob?.cancel()
                    }
                }
            }
        }
    }

    override fun createFragment(id: SplashArgs.ContentByContainerId): SplashFragment {
        val splashFragment = CommonSplashFragment()
        splashFragment.setArgs(id)
        return splashFragment
    }

    override suspend fun doWorkDuringSplash(block: suspend () -> Unit): Splash.State {
        return coroutineScope {
            // Remote config gets up to 3000 ms to fetch and activate before block runs. This runs
            // on Main, in parallel with the update check below.
            val remoteLoad = async(Dispatchers.Main) {
                initializableRemoteConfig.fetchAndActivate(
                    FEATURE_DEFAULT_REMOTE_CONFIG_LOAD_TIME.milliseconds.inWholeMilliseconds,
                )
                block()
            }
            // Runs alongside remoteLoad, using a timeout read from config. The main-screen timeout
            // starts only after both the update check and remoteLoad are done.
            updateForUpdateStateIfPossible(this, FeatureConfig.updateCheckTimeout.get(configProvider))
            remoteLoad.await()
            // Cancels any earlier timeout before starting a fresh 30 s one. That job is a child of
            // this scope, so the scope returns only once waitTillMainScreenLoaded has cancelled it
            // or it has fired.
            workJob?.cancel()
            workJob = async {
                logAndDisplayErrorAfterDelay(30.seconds.inWholeMilliseconds)
            }

            val wait = async {
                waitTillMainScreenLoaded()
            }
            wait.await()
        }
    }

    private suspend fun getMainScreenLoadResult(): Try<Unit> {
        // Skips loading markers and takes the first real result.
        val result = splashInputs.first { input ->
            input !is SplashInput.MainScreenIsLoading
        }
        // Sets the inputs back to loading. If splashInputs holds its latest value, the next call
        // then waits for a new result instead of reading this one again.
        splashInputs.emit(SplashInput.MainScreenIsLoading)

        return when (result) {
            is SplashInput.MainScreenIsLoading -> {
                // Unreachable, because the filter above excludes this case.
                throw IllegalStateException("should not happen")
            }

            is SplashInput.MainScreenLoadFailed -> {
                Try.Failure(result.error)
            }

            is SplashInput.MainScreenLoadSuccessfully -> {
                Try.Success(Unit)
            }
        }
    }

    private suspend fun logAndDisplayErrorAfterDelay(delay: Long) {
        // The log uses the measured time, not the requested one. If the job is cancelled during
        // the delay, neither the log nor the error state happens.
        val timeTaken = measureTimeMillis { delay(delay) }
        Logger.error(SplashMainLoadingTookTooLong("MainScreenLoading no result after  $timeTaken ms"))
        updateState(Splash.State.Error(Text.ResText(R.string.splash_error_no_response_from_main_content)))
    }

    companion object {
        /**
         * Timeout, in milliseconds, for fetching and activating remote config.
         */
        private const val FEATURE_DEFAULT_REMOTE_CONFIG_LOAD_TIME: Int = 3000
    }
}
