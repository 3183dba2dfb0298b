/*
 * Wraps another ConfigProvider and lets values saved in private shared preferences replace its
 * answers key by key, but only while the stored isEnabled flag is true. When the flag is false or
 * a key has no saved value, the wrapped provider answers.
 */
package com.privovik.common.remoteconfig

import android.app.Application
import android.content.Context
import androidx.core.content.edit

class OverridableConfigProvider(
    private val defaultConfigProvider: ConfigProvider,
    application: Application
) : ConfigProvider {
    val sharedPreferences = application.getSharedPreferences("OverridableConfigProvider", Context.MODE_PRIVATE)

    override fun getBoolean(key: String): Boolean {
        // A key uses the local value only if preferences contain it. Otherwise the wrapped
        // provider answers, even while overrides are enabled.
        return if (isEnabled() && sharedPreferences.contains(key)) sharedPreferences.getBoolean(key, false) else defaultConfigProvider.getBoolean(key)
    }

    override fun getLong(key: String): Long {
        return if (isEnabled() && sharedPreferences.contains(key)) sharedPreferences.getLong(key, 0) else defaultConfigProvider.getLong(key)
    }

    fun isEnabled() = sharedPreferences.getBoolean("isEnabled", false)
    fun setEnabled(value: Boolean) {
        sharedPreferences.edit {
            if (!value) {
                // Turning overrides off erases every saved value in the same edit, so turning them
                // on again starts with none.
                clear()
            }
            putBoolean("isEnabled", value)
        }
    }
}
