package com.privovik.squire.data.features.services.storage

import java.time.Duration

/**
 * Minimum and maximum duration; no ordering between them is enforced.
 */
public class DurationRange(
  public val minDuration: Duration,
  public val maxDuration: Duration,
)
