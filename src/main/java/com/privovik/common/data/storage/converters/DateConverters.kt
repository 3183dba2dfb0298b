/*
 * The zone stored date-times are read back in: UTC, the zone they are written in as epoch
 * milliseconds.
 */
package com.privovik.common.data.storage.converters

import java.time.ZoneId
import java.time.ZoneOffset

@JvmField
val zoneId: ZoneId = ZoneOffset.UTC
