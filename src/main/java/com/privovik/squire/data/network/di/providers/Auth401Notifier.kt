package com.privovik.squire.data.network.di.providers

import dk.d_2

/**
 * Holds the subject that Auth401ListenerProvider writes to, so anything watching for 401s must
 * share this same instance.
 */
class Auth401Notifier {

    val subject = d_2()

}
