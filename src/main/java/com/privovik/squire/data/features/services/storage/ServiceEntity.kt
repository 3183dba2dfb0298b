package com.privovik.squire.data.features.services.storage

import java.time.Duration
import java.util.Currency

/**
 * Stored form of a service. The range fields and assignments are required when barberId is "any".
 */
public class ServiceEntity(
  public val id: String,
  public val shopId: String,
  public val barberId: String,
  public val name: String,
  public val description: String?,
  public val isActive: Boolean,
  public val category: ServiceCategory?,
  public val displayOrder: Int,
  public val taxes: List<ServiceTax>,
  public val currency: Currency,
  public val costCents: Long,
  public val costRange: CostRange?,
  public val duration: Duration,
  public val durationRange: DurationRange?,
  public val assignments: List<ServiceAssignment>?,
) {
  /**
   * Empty companion, kept as an anchor for extension functions.
   */
  public companion object
}
