package com.privovik.squire.data.network.di.providers

import dk.d_2

/**
 * A shared subject holder, like Auth401Notifier, so observers and producers must use the same
 * instance.
 */
class Maintenance503Notifier {

    val subject = d_2()

}
