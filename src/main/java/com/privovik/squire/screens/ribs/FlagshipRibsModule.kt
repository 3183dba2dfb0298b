/*
 * Toothpick module that binds three RIB dependencies for the holder fragment: Tracker, the
 * ActivityStarter interface and KeyboardUpdatesProvider. Each is bound to a RibDependencyProvider
 * instance.
 */
package com.privovik.squire.screens.ribs

import com.privovik.squire.android.main.KeyboardUpdatesProvider
import toothpick.config.Module
import com.badoo.ribs.android.activitystarter.ActivityStarter as ActivityStarterInterface
import com.badoo.ribs.android.permissionrequester.PermissionRequester as Tracker

class FlagshipRibsModule(fragment: RibsHolderFragment) : Module() {
    /**
     * Every provider gets the same fragment with a distinct index, 0, 1 and 2, in binding order.
     */
    init {
        bind(Tracker::class.java).toProviderInstance(
            RibDependencyProvider(fragment, 0)
        )
        bind(ActivityStarterInterface::class.java).toProviderInstance(
            RibDependencyProvider(fragment, 1)
        )
        bind(KeyboardUpdatesProvider::class.java).toProviderInstance(
            RibDependencyProvider(fragment, 2)
        )


    }
}
