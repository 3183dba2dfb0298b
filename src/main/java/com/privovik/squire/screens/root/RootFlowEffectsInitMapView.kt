/*
 * Initializes the map view only when the mapSearch feature flag is enabled in the config provider;
 * otherwise the effect does nothing.
 */
package com.privovik.squire.screens.root

import com.privovik.squire.android.app.FeatureConfig
import kotlinx.coroutines.CoroutineScope

val RootFlowEffectsInitMapView: suspend CoroutineScope.(RootFlow.Deps) -> Unit = { deps: RootFlow.Deps ->
    if (FeatureConfig.mapSearch.isEnabled(deps.configProvider)) {
        deps.mapViewInitializer.initializeMap()
    }
}
