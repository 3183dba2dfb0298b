/*
 * Adds a timed fetch-and-activate and a refresh to the key lookup.
 */
package com.privovik.common.remoteconfig

interface InitializableRemoteConfig : ConfigProvider {
    suspend fun fetchAndActivate(timeout: Long): Any?
    fun refresh()
}
