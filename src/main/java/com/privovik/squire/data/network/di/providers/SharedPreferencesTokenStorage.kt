/*
 * Keeps one session token string in the injected SharedPreferences under a single fixed key, and
 * lets callers set, clear and read it.
 */
package com.privovik.squire.data.network.di.providers

import android.content.SharedPreferences
import androidx.core.content.edit
import com.privovik.common.network.authenticator.TokenStorage
import javax.inject.Inject

internal class SharedPreferencesTokenStorage @Inject constructor(
    private val prefs: SharedPreferences
) : TokenStorage {

    /**
     * commit = false makes edit use apply(): the in-memory value changes at once, so getToken sees
     * it right away, while the disk write finishes asynchronously.
     */
    override fun clearToken() {
        prefs.edit(commit = false) { remove(SHARED_PREF_KEY_NAME) }
    }

    override fun setToken(token: String) {
        prefs.edit(commit = false) { putString(SHARED_PREF_KEY_NAME, token) }
    }

    override fun getToken(): String? =
        prefs.getString(SHARED_PREF_KEY_NAME, null)

    companion object {

        private const val SHARED_PREF_KEY_NAME = "token"
    }
}
