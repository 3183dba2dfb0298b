/*
 * Turns a CalendarEvent into an ACTION_INSERT intent for the calendar provider and launches it
 * from the current activity. The outer callWithActivity supplies an activity to render the Text
 * fields into strings. A second, nested callWithActivity then checks that some app resolves the
 * intent and starts it. Start and end are sent as epoch seconds times 1000, so fractions of a
 * second are dropped: 10:00:00.750 UTC yields the same value as 10:00:00.
 */
package com.privovik.common.external

import android.provider.CalendarContract
import android.content.Intent
import com.privovik.common.activity.CurrentActivityWatcher
import com.privovik.resources.Text
import java.time.ZonedDateTime
import javax.inject.Inject
import timber.log.Timber

class CalendarEventCreator @Inject constructor(private val activityWatcher: CurrentActivityWatcher) {
    /**
     * Location is the only optional field; start and end are zoned so the epoch conversion is
     * independent of the device time zone.
     */
    data class CalendarEvent(
            val title: Text,
            val description: Text,
            val location: Text?,
            val start: ZonedDateTime,
            val end: ZonedDateTime
    )

    fun createEvent(event: CalendarEvent) {
        activityWatcher.callWithActivity { activity ->
            val title = event.title.render(activity).toString()
            val description = event.description.render(activity).toString()
            // A missing location stays null and is still put as an extra, with a null value.
            val location = event.location?.render(activity)?.toString()

            // the calendar expects epoch milliseconds
            val intent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.start.toEpochSecond() * 1000)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.end.toEpochSecond() * 1000)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)

            // The intent is started only if an app resolves it; otherwise the call only logs an
            // error and returns.
            activityWatcher.callWithActivity {
                if (intent.resolveActivity(it.packageManager) != null) {
                    it.startActivity(intent)
                } else {
                    Timber.e("Couldn't resolve a calendar activity")
                }
            }
        }
    }
}
