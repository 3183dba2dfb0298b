/*
 * Holds an optional override booking link, which is null when none is set.
 */
package com.privovik.squire.data.migration

open class BrandShopInfo(
    var overrideBookingLink:String?=null
)
