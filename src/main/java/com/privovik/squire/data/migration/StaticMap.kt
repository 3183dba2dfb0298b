/*
 * Holds an optional image URL for a static map, which is null by default.
 */
package com.privovik.squire.data.migration

open class StaticMap(var url: String? = null)
