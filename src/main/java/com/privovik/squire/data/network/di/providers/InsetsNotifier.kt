/*
 * Relay of untyped events; subscribers see only values accepted afterwards.
 */
package com.privovik.squire.data.network.di.providers

import com.jakewharton.rxrelay2.PublishRelay

class InsetsNotifier {

    val subject: PublishRelay<Any> = PublishRelay.create()

}
