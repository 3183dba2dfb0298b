/*
 * Gives the environment the app talks to: the one chosen in the debug panel (kept in
 * SharedPreferences), else the one named by the system property "squire.environment" (so a run
 * on this machine can start on "local"), else the one the build names (EnvironmentKey).
 */
package com.privovik.common.data.environment

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Provider

class EnvironmentProvider @Inject constructor(
    @EnvironmentKey private val environmentKey: String,
    private val sharedPreferences: SharedPreferences
) : Provider<Environment> {

    val environments: List<Environment> = listOf(Environment.Production, Environment.Demo, Environment.Local())

    override fun get(): Environment {
        val name = sharedPreferences.getString(SELECTED_ENVIRONMENT_KEY, null)
            ?: System.getProperty("squire.environment")
            ?: environmentKey
        return environments.find { it.name == name } ?: Environment.Production
    }

    fun select(name: String) {
        sharedPreferences.edit().putString(SELECTED_ENVIRONMENT_KEY, name).apply()
    }

    companion object {
        private const val SELECTED_ENVIRONMENT_KEY = "selectedEnvironment"
    }
}
