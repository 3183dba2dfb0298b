/*
 * Joins service names with the default ", " separator, so two services give "Cut, Shave", and an
 * empty collection gives "".
 */
package com.privovik.squire.data.migration

fun Collection<Service>.names(): String = joinToString { it.name }
