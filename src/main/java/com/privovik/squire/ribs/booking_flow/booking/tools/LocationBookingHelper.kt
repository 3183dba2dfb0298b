package com.privovik.squire.ribs.booking_flow.booking.tools

import android.content.Intent
import com.privovik.common.activity.CurrentActivityWatcher
import javax.inject.Inject
import androidx.core.util.PatternsCompat

class LocationBookingHelper @Inject constructor(
    private val activityWatcher: CurrentActivityWatcher,
    private val uriParser: UriParser = UriParser()
) {

    fun bookAtLocation(payload: String?, onSuccess: (() -> Unit)?, onErrorAction: () -> Unit) {
        // A null payload or one that fails the web URL pattern calls only onErrorAction and starts
        // no activity.
        if (!(payload != null && PatternsCompat.WEB_URL.matcher(payload).matches())) {
            onErrorAction()
        } else {
            // onSuccess runs before the activity is launched, not after it starts.
            onSuccess?.invoke()
            activityWatcher.callWithActivity {
                it.startActivity(Intent(Intent.ACTION_VIEW, uriParser.parse(payload)))
            }
        }
    }
}
