package com.privovik.squire.screens.splash.flagship

import com.privovik.common.AppVersion
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.common.remoteconfig.InitializableRemoteConfig
import com.privovik.splash.forceupdate.ForceUpdateApi
import com.privovik.splash.forceupdate.ForceUpdateStorage
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.splash.CommonSplashController
import com.privovik.squire.screens.splash.SplashInputs
import com.privovik.squire.screens.splash.SplashOutputs
import com.privovik.squire.utils.mvu.FlowNavigation
import javax.inject.Inject
import com.github.terrakok.cicerone.Router

/**
 * The common splash as it is: every dependency goes to the base controller, which shows
 * CommonSplashFragment.
 */
class FlagshipSplashController @Inject constructor(
    @FlowNavigation router: Router,
    configProvider: ConfigProvider,
    forceUpdateApi: ForceUpdateApi,
    forceUpdateStorage: ForceUpdateStorage,
    errorDelegate: ErrorDelegate,
    splashInputs: SplashInputs,
    splashOutputs: SplashOutputs,
    appVersion: AppVersion,
    initializableRemoteConfig: InitializableRemoteConfig
) : CommonSplashController(
    router,
    appVersion,
    forceUpdateApi,
    forceUpdateStorage,
    configProvider,
    errorDelegate,
    splashInputs,
    splashOutputs,
    initializableRemoteConfig,
)
