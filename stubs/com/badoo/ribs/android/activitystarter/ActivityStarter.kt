// Stand-in for badoo RIBs' activity starter (com.badoo.ribs:ribs-android), not served.
package com.badoo.ribs.android.activitystarter

import android.content.Intent
import com.badoo.ribs.android.requestcode.RequestCodeBasedEvent
import com.badoo.ribs.android.requestcode.RequestCodeBasedEventStream
import com.badoo.ribs.android.requestcode.RequestCodeRegistry
import io.reactivex.Observable

/** What the RIBs get injected to start activities and read their results. */
interface ActivityStarter {
    fun events(ownerId: String): Observable<ActivityResult>
}

/** The host's side: holds the registry and routes activity results back to their owners. */
abstract class ActivityStarterBase(
    requestCodeRegistry: RequestCodeRegistry
) : RequestCodeBasedEventStream<ActivityResult>(requestCodeRegistry)

data class ActivityResult(
    override val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
) : RequestCodeBasedEvent
