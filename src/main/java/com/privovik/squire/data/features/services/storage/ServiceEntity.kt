package com.privovik.squire.data.features.services.storage

import java.time.Duration
import java.util.Currency

/**
 * Stored form of a service. The range fields are required for a range of services, which is stored
 * under barberId "any"; a single-barber service stored under "any" has none.
 */
public class ServiceEntity(
  @JvmField public val id: String,
  @JvmField public val shopId: String,
  @JvmField public val barberId: String,
  @JvmField public val name: String,
  @JvmField public val description: String?,
  @JvmField public val isPrepaidOnly: Boolean,
  @JvmField public val category: ServiceCategory?,
  @JvmField public val displayOrder: Int,
  @JvmField public val taxes: List<ServiceTax>,
  @JvmField public val currency: Currency,
  @JvmField public val costCents: Long,
  @JvmField public val costRange: CostRange?,
  @JvmField public val duration: Duration,
  @JvmField public val durationRange: DurationRange?,
  @JvmField public val assignments: List<ServiceAssignment>?,
) {
  /**
   * Empty companion, kept as an anchor for extension functions.
   */
  public companion object
}
