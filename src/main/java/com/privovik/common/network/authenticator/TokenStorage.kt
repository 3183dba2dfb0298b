/*
 * Token store contract with the same shape as SessionTokenStorage.
 */
package com.privovik.common.network.authenticator

interface TokenStorage {

  fun getToken(): String?

  fun clearToken()

  fun setToken(value: String)
}
