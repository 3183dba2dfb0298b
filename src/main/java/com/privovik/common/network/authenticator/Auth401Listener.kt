/*
 * Callback the authenticator invokes when a 401 cannot be recovered.
 */
package com.privovik.common.network.authenticator

interface Auth401Listener {
  fun onUnauthorized()
}
