/*
 * Mutable waiting-list settings record in which both flags default to true and the identifiers
 * default to empty strings.
 */
package com.privovik.squire.data.migration

open class WaitingList(
  open var id: String = "",
  open var ownerId: String = "",
  open var bookAndPayOnly: Boolean = true,
  open var enabled: Boolean = true
)
