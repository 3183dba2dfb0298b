/*
 * Holds an optional first name and an optional last name as one value.
 */
package com.privovik.squire.data.features.common.storage

data class NameEmbeddedEntity(
  val firstName: String?,
  val lastName: String?
)
