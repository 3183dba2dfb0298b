/*
 * Stored category of a service, with the id and name that toService copies.
 */
package com.privovik.squire.data.features.services.storage

public class ServiceCategory(
  @JvmField public val id: String,
  @JvmField public val name: String,
)
