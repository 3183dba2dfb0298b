/*
 * Supplies the force update server address, read again from the current environment on every get()
 * call rather than cached.
 */
package com.privovik.splash.forceupdate

import com.privovik.common.data.environment.EnvironmentProvider
import javax.inject.Inject
import javax.inject.Provider

class ForceUpdateUrlProvider @Inject constructor(
	private val environmentProvider: EnvironmentProvider
) : Provider<String> {
	override fun get(): String {
		return environmentProvider.get().forceUpdateUrl
	}
}
