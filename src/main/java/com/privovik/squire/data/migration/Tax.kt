/*
 * Plain mutable tax record; every field defaults to an empty string or zero.
 */
package com.privovik.squire.data.migration

open class Tax(
  var id: String = "",
  var name: String = "",
  var amount: Int = 0,
  var percentage: Double = 0.0
)
