// Stand-in for badoo RIBs' request-code based event streams (com.badoo.ribs:ribs-android), not served.
package com.badoo.ribs.android.requestcode

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** A result carrying the owner's own request code (the registry's mask already applied). */
interface RequestCodeBasedEvent {
    val requestCode: Int
}

/**
 * Routes each delivered result to the owner its full request code was allocated for; an owner
 * reads its results from [events]. Results for codes no owner holds are dropped.
 */
abstract class RequestCodeBasedEventStream<T : RequestCodeBasedEvent>(
    val requestCodeRegistry: RequestCodeRegistry
) {
    private val streams = HashMap<String, PublishSubject<T>>()

    private fun streamOf(ownerId: String): PublishSubject<T> =
        streams.getOrPut(ownerId) { PublishSubject.create() }

    fun events(ownerId: String): Observable<T> = streamOf(ownerId)

    fun deliver(requestCode: Int, event: T) {
        val ownerId = requestCodeRegistry.ownerOf(requestCode) ?: return
        streamOf(ownerId).onNext(event)
    }
}
