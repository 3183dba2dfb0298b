/*
 * Registers the activity-level bindings for the main screen's Toothpick scope. These are singleton
 * repositories and services, interface-to-implementation mappings, the activity itself as error
 * presenter, and shared Inputs objects for several flows.
 */
package com.privovik.squire.android.main

import com.privovik.common.globalerror.GlobalErrorManager
import com.privovik.features.permissions.AndroidPermissionsManager
import com.privovik.features.permissions.PermissionsManager
import com.privovik.features.permissions.PermissionsRequestLauncher
import com.privovik.splash.SplashController
import com.privovik.squire.data.GooglePlayReferrerService
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.screens.account.deletion.action.AccountDeletionAction
import com.privovik.squire.screens.home.main_flow.HomeMainFlow
import com.privovik.squire.screens.permissions.FlagshipPermissionRequestLauncher
import com.privovik.squire.screens.root.RootFlow
import com.privovik.squire.screens.splash.branded.BrandedSplashController
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
import toothpick.config.Module

class MainModule(activity: MainActivity) : Module() {
    init {
        bind(GooglePlayReferrerService::class.java).singleton()
        bind(CustomerRepository::class.java).singleton()
        // The singleton markers keep one implementation instance per scope, shared by every
        // consumer.
        bind(PermissionsManager::class.java).to(AndroidPermissionsManager::class.java).singleton()
        bind(PermissionsRequestLauncher::class.java).to(FlagshipPermissionRequestLauncher::class.java).singleton()

        // These providers return the activity's view model, so injected CanShowError and
        // GlobalErrorManager reach this activity's error dialog rather than a new object.
        bind(CanShowError::class.java).toProviderInstance { activity.mainViewModel }
        bind(GlobalErrorManager::class.java).toProviderInstance { activity.mainViewModel }

        bind(CoroutineContext::class.java).toInstance(Dispatchers.IO)

        // Each Inputs object is created once when the module is built, so every injection in this
        // scope receives that same instance.
        bind(AccountDeletionAction.Inputs::class.java).toInstance(AccountDeletionAction.Inputs())
        bind(HomeMainFlow.Inputs::class.java).toInstance(HomeMainFlow.Inputs())
        bind(RootFlow.Inputs::class.java).toInstance(RootFlow.Inputs())

        bind(SplashController::class.java).to(BrandedSplashController::class.java).singleton()
    }
}
