/*
 * Holds the session token that requests send and refreshes replace.
 */
package com.privovik.common.network.authenticator

interface SessionTokenStorage {

  fun getToken(): String?

  fun clearToken()

  fun setToken(value: String)
}
