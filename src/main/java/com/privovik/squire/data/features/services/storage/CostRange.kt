package com.privovik.squire.data.features.services.storage

/**
 * Minimum and maximum price in cents; no ordering between them is enforced.
 */
public class CostRange(
  public val minCents: Long,
  public val maxCents: Long,
)
