/*
 * Supplies an Auth401Listener whose onUnauthorized pushes true into the injected Auth401Notifier
 * relay. Only subscribers attached at that moment receive the value.
 */
package com.privovik.squire.data.network.di.providers

import com.privovik.common.network.authenticator.Auth401Listener
import javax.inject.Inject
import javax.inject.Provider

class Auth401ListenerProvider @Inject constructor(
    private val auth401Notifier: Auth401Notifier
) : Provider<Auth401Listener> {
    override fun get(): Auth401Listener {
        return object : Auth401Listener {

            override fun onUnauthorized() {

                auth401Notifier.subject.accept(true)

            }

        }
    }
}
