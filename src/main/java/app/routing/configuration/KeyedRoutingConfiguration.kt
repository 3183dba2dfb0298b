package app.routing.configuration

import com.badoo.ribs.core.routing.configuration.ConfigurationKey

/**
 * Sealed subtype for configurations that supply their own key.
 */
sealed class KeyedRoutingConfiguration() : RoutingConfiguration() {

    /**
     * ConfigurationKey represents the key of this Configuration
     */
    abstract fun getConfigurationKey(): ConfigurationKey
}
