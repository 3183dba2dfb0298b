/*
 * Opens an email compose screen addressed to one recipient, with optional subject and body, from
 * the current activity. The recipient is rendered into a one-element array, and the mailto: data
 * narrows matching apps to email clients. Both failure paths report a NoEmailAppException whose
 * message tells whether resolution failed or the launch threw.
 */
package com.privovik.common.external

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.privovik.common.activity.CurrentActivityWatcher
import com.privovik.resources.Text
import javax.inject.Inject
import timber.log.Timber

class EmailCreator @Inject constructor(
    val activityWatcher: CurrentActivityWatcher
) {
    fun createEmail(recipient: Text.ResText, subject: Text?, body: Text?) {
        activityWatcher.callWithActivity { activity ->
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                // EXTRA_EMAIL takes a String array, so the single rendered address is wrapped in
                // one.
                putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient.render(activity).toString()))
                // A null subject or body produces an extra with a null value rather than omitting
                // it.
                putExtra(Intent.EXTRA_SUBJECT, subject?.render(activity))
                putExtra(Intent.EXTRA_TEXT, body?.render(activity))
                // An address-less mailto: URI keeps ACTION_SENDTO limited to email apps; the
                // recipient travels in EXTRA_EMAIL.
                data = Uri.parse("mailto:")
            }
            if (intent.resolveActivity(activity.packageManager) != null) {
                // Resolution can succeed and the launch still throw, so startActivity is guarded
                // as well.
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Timber.e(
                        NoEmailAppException(
                            "ActivityNotFoundException"
                        )
                    )
                }
            } else {
                Timber.e(
                    NoEmailAppException(
                        "resolveActivity returned null"
                    )
                )
            }
        }
    }
}
