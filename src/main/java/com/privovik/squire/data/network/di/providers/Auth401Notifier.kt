/*
 * Relay of Boolean events that never replays earlier values to late subscribers.
 */
package com.privovik.squire.data.network.di.providers

import com.jakewharton.rxrelay2.PublishRelay

class Auth401Notifier {

    val subject: PublishRelay<Boolean> = PublishRelay.create()

}
