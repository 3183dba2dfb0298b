/*
 * Passes the injected flow-navigation router, remote config, force-update, error, version and
 * splash input/output dependencies straight to CommonSplashController, adding only the choice of
 * fragment. The arguments reach the base constructor in a different order from how they are
 * received, so a new dependency must be placed to match the base's parameter order.
 */
package com.privovik.squire.screens.splash.branded

import com.privovik.common.AppVersion
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.common.remoteconfig.InitializableRemoteConfig
import com.privovik.splash.SplashArgs
import com.privovik.splash.SplashFragment
import com.privovik.splash.forceupdate.ForceUpdateApi
import com.privovik.splash.forceupdate.ForceUpdateStorage
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.splash.CommonSplashController
import com.privovik.squire.screens.splash.SplashInputs
import com.privovik.squire.screens.splash.SplashOutputs
import com.privovik.squire.utils.mvu.FlowNavigation
import javax.inject.Inject
import com.github.terrakok.cicerone.Router

class BrandedSplashController @Inject constructor(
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
) {

    /**
     * Builds a BrandedSplashFragment and applies the container-id content args through setArgs
     * before returning it, so the returned fragment already carries them.
     */
    override fun createFragment(id: SplashArgs.ContentByContainerId): SplashFragment {
        return BrandedSplashFragment().apply { setArgs(id) }
    }
}
