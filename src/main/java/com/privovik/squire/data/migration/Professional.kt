/*
 * Groups a barber with their next free time, its display text, Instagram photos and a default
 * service name.
 */
package com.privovik.squire.data.migration

import java.util.Date

open class Professional {

    open var barber: Barber? = null
    open var nextAvailableTime: Date? = null
    open var nextAvailableTimeText: String? = null
    open var instagramImages: List<InstagramPhoto> = arrayListOf()
    open var defaultServiceName: String = ""

}
