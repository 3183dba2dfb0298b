/*
 * Coordinates with nullable latitude and longitude, plus fakeID defaulting to 1.
 */
package com.privovik.squire.data.migration

open class Location(
    open var fakeID: Int = 1,
    open var latitude: Double? = 0.0,
    open var longitude: Double? = 0.0
) {

    /**
     * Prints only latitude and longitude, and shows null for a missing one.
     */
    override fun toString(): String {
        return "Location(lat=$latitude, long=$longitude)"
    }
}
