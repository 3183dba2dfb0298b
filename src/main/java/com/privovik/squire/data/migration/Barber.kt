/*
 * Holds a barber's profile, offered services and photos, and derives display values from them: the
 * default service's name, a short name, full name, initials and photo links.
 */
package com.privovik.squire.data.migration

open class Barber (
    open var id: String? = "",
    open var firstName: String? = "",
    open var lastName: String? = "",
    open var instagram: String? = "",
    open var defaultServiceId: String? = "",
    open var timezone: String? = "",
    open var order: Int? = 0,
    open var allowMultipleServices: Boolean? = false,
    open var canCustomerCancel: Boolean? = true,
    open var tipEnabled: Boolean? = false,
    open var requirePasscode: Boolean? = false,
    open var photos: List<Photo> = mutableListOf(),
    open var services: List<Service> = mutableListOf(),
    open var bookNoPay:Boolean=false,
    open var advanceCancelMins:Int = 0
){

    /**
     * Returns null when no service id equals defaultServiceId, including when defaultServiceId is
     * null.
     */
    fun getDefaultServiceName():String? = services.firstOrNull { service -> service.id == defaultServiceId }?.name

    fun getShortName():String = when{
        // Falls back to the full name when either part is missing or blank; for example, Sam and
        // lee give "Sam L.".
        firstName.isNullOrBlank() || lastName.isNullOrBlank() -> getFullName()
        else -> "$firstName ${lastName!!.first().toString().uppercase()}."
    }

    /**
     * Trim removes the joining space when one part is null or empty.
     */
    fun getFullName():String = "${firstName ?: ""} ${lastName ?: ""}".trim()
    fun getInitials():String = "${firstName?.firstOrNull()?.toString() ?: ""}${lastName?.firstOrNull()?.toString() ?: ""}"

    /**
     * Both photo getters read only the first photo and return null when there are none.
     */
    fun getPhotoThumbnailUrl(): String? = photos.firstOrNull()?.thumbnailUrl
    fun getPhotoUrl(): String? = photos.firstOrNull()?.displayUrl

}
