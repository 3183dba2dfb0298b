/*
 * Launches directions to a destination given as coordinates, an address, or both.
 * getDirectionsToIntent prefers a google.navigation turn-by-turn intent and falls back to a geo:
 * intent. It returns null when neither resolves. directionsTo logs an error in that case instead
 * of starting anything. toQuery decides what the destination text is: an address wins over
 * coordinates.
 */
package com.privovik.common.external

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.privovik.common.activity.CurrentActivityWatcher
import com.privovik.squire.data.features.common.LatLon
import com.privovik.squire.data.features.shops.Address
import java.net.URLEncoder
import javax.inject.Inject
import timber.log.Timber

class MapsNavigator @Inject constructor(private val activityWatcher: CurrentActivityWatcher) {
    /**
     * Nests callWithActivity here with callWithActivityOr inside getDirectionsToIntent, so both
     * need an activity to be available.
     */
    fun directionsTo(geo: LatLon?, address: Address?) {
        activityWatcher.callWithActivity { activity ->
            val intent = getDirectionsToIntent(geo, address)
            if (intent != null) {
                activity.startActivity(intent)
            } else {
                Timber.e("Couldn't resolve a map activity")
            }
        }
    }
    /**
     * The orElse lambda makes the result null whenever callWithActivityOr takes its fallback path
     * instead of running call.
     */
    fun getDirectionsToIntent(lat: LatLon?, address: Address?): Intent? {
        val intent = activityWatcher.callWithActivityOr(
            logAsError = false, noActivityAction = { null },
            action = ladd@{ activity: Activity ->
                val destinationAddressOrNull = toQuery(lat, address)
                // Uses the address if present, otherwise the coordinates. Lat 51.5, lon -0.12 with
                // no address gives google.navigation:q=51.5,-0.12. It is null when both inputs are
                // null.
                val bugAssShittyFreakingIntent = destinationAddressOrNull?.let {
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("google.navigation:q=$it")
                    )
                }
                // Built only when coordinates exist. The coordinates go in the geo: path, and the
                // query is the encoded address or, without one, the coordinates again, e.g.
                // geo:51.5,-0.12?q=51.5,-0.12.
                val uri = toQuery(lat, null)?.let {
                    val destinationAddressOrNull = toQuery(null, address) ?: it
                    Intent(Intent.ACTION_VIEW, Uri.parse("geo:$it?q=${destinationAddressOrNull}"))
                }

                // prefer turn-by-turn navigation, fall back to a geo: intent
                if (bugAssShittyFreakingIntent?.resolveActivity(activity.packageManager) != null) {
                    // setFlags returns the intent itself, so each branch yields the chosen intent;
                    // it replaces any existing flags with NEW_TASK.
                    bugAssShittyFreakingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                } else if (uri?.resolveActivity(activity.packageManager) != null) {
                    uri.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                } else {
                    null
                }
            }
        )
        return intent
    }

    companion object {
        /**
         * Address takes priority over coordinates. The address's toString is URL-encoded, so
         * spaces become '+' ("1 Main St" gives "1+Main+St"). Coordinates are joined as "lat,lon"
         * without encoding.
         */
        fun toQuery(latLon: LatLon?, address: Address?): String? {
            return if (address != null) {
                URLEncoder.encode(address.toString())
            } else if (latLon != null) {
                "${latLon.latitude},${latLon.longitude}"
            } else {
                null
            }
        }
    }
}
