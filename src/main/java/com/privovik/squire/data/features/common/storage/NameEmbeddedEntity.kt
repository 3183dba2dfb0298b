/*
 * Holds an optional first name and an optional last name as one value.
 */
package com.privovik.squire.data.features.common.storage

data class NameEmbeddedEntity(
  @JvmField val firstName: String?,
  @JvmField val lastName: String?
)
