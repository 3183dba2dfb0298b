/*
 * Shared formatter for server timestamps; the quoted Z is matched as literal text, not read as an
 * offset.
 */
package com.privovik.squire.data.migration

import java.time.format.DateTimeFormatter

object EntitiesUtils {
    val serverDateTimeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
}
