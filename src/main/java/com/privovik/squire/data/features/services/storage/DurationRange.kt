/*
 * Stored minimum and maximum duration, which toService copies into the range model.
 */
package com.privovik.squire.data.features.services.storage

import java.time.Duration

public class DurationRange(
  @JvmField public val minDuration: Duration,
  @JvmField public val maxDuration: Duration,
)
