/*
 * Activity callback that opens its URL with ACTION_VIEW when some app can handle it, and otherwise
 * only logs an error.
 */
package com.privovik.common.external

import android.app.Activity
import android.content.Intent
import android.net.Uri
import timber.log.Timber

private class OpenWebPage(val url: String?) : (Activity) -> Unit {
    override fun invoke(p1: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        // Checking resolution first avoids ActivityNotFoundException from startActivity when no
        // browser-like app exists.
        if (intent.resolveActivity(p1.packageManager) != null) {
            p1.startActivity(intent)
        } else {
            Timber.e("Couldn't resolve a browser activity")
        }
    }
}
