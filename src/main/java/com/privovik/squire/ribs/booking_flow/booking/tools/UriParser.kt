/*
 * Parses a URL string into an Android Uri through an injectable instance.
 */
package com.privovik.squire.ribs.booking_flow.booking.tools

import android.net.Uri
import javax.inject.Inject

class UriParser @Inject constructor() {

    fun parse(url: String): Uri = Uri.parse(url)
}
