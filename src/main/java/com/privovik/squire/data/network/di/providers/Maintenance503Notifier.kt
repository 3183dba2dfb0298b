/*
 * Relay of Text values; it never replays, completes or errors.
 */
package com.privovik.squire.data.network.di.providers

import com.jakewharton.rxrelay2.PublishRelay
import com.privovik.resources.Text

class Maintenance503Notifier {

    val subject: PublishRelay<Text> = PublishRelay.create()

}
