/*
 * Describes a service with its costs, taxes, duration, flags and categories, mapped to and from
 * JSON by Gson.
 */
package com.privovik.squire.data.migration

import com.google.gson.annotations.SerializedName

/**
 * Only originalId is renamed, read from the JSON key "serviceId"; every other property uses its
 * own name as its key.
 */
open class Service(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("requiresPrepaid")
    var requiresPrepaid: Boolean = false,
    @SerializedName("cost")
    var cost: Int = 0,
    @SerializedName("isShopService")
    var isShopService: Boolean = false,
    @SerializedName("costWithTaxes")
    var costWithTaxes: Int = 0,
    @SerializedName("enabled")
    var enabled: Boolean = false,
    @SerializedName("duration")
    var duration: Int = 0,
    @SerializedName("kioskEnabled")
    var kioskEnabled: Boolean = false,
    @SerializedName("costWithoutTaxes")
    var costWithoutTaxes: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("taxAmount")
    var taxAmount: Int = 0,
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("order")
    var order: Int = 0,
    @SerializedName("taxes")
    var taxes: List<Tax>? = arrayListOf(),
    @SerializedName("categories")
    var categories: List<Category>? = arrayListOf(),
    @SerializedName("serviceId")
    var originalId: String = ""
) {
    /**
     * Equality looks only at id, so two services with the same id but different costs or names
     * count as one, for example in a set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check lets an instance of a Service subclass equal a plain Service when the ids
        // match.
        if (other !is Service) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash depends on id alone, matching equals.
        return id.hashCode()
    }

}
