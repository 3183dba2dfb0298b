package com.privovik.squire.data.features.services.storage

/**
 * A category attached to a service, identified by id.
 */
public class ServiceCategory(
  public val id: String,
  public val name: String,
)
