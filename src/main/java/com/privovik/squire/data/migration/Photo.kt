/*
 * Holds a photo's full-size and thumbnail URLs, read by Gson from the JSON keys "url" and
 * "thumbnail", plus a creation time.
 */
package com.privovik.squire.data.migration

import com.google.gson.annotations.SerializedName

import java.util.Date

open class Photo {
    @SerializedName("url")
    open var displayUrl: String = ""

    @SerializedName("thumbnail")
    open var thumbnailUrl: String = ""

    open var createdAt: Date = Date()

    /**
     * Equality compares only the two URLs, so photos that differ just in createdAt are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so an instance of a Photo subclass never equals a
        // plain Photo.
        if (javaClass != other?.javaClass) return false

        other as Photo

        if (displayUrl != other.displayUrl) return false
        if (thumbnailUrl != other.thumbnailUrl) return false

        return true
    }

    /**
     * The hash uses the same two URLs as equals, so equal photos always hash alike.
     */
    override fun hashCode(): Int {
        var result = displayUrl.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        return result
    }
}
