/*
 * Qualifier that marks the injected map of default remote config values.
 */
package com.privovik.common.remoteconfig.di

import javax.inject.Qualifier

@Qualifier
annotation class RemoteConfigDefaults
