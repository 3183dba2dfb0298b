/*
 * Stored minimum and maximum price in cents, which toService turns into Money.
 */
package com.privovik.squire.data.features.services.storage

public class CostRange(
  @JvmField public val minCents: Long,
  @JvmField public val maxCents: Long,
)
