/*
 * Holds one shop's settings and related data as read from JSON with Gson, where three properties
 * use JSON key names that differ from the property names. Helper methods work out whether a
 * customer can join a waiting list and which display name to show, based on the alias, the name
 * and the brand. equals and hashCode use the same subset of fields, so two shops that are equal
 * also share a hash code.
 */
package com.privovik.squire.data.migration

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. A
 * shop built that way, or parsed from JSON that lacks a key, keeps these defaults: noDefaultTip
 * starts true and every other Boolean flag starts false.
 */
open class Shop (
    var id: String = "",
    var bookNoPay: Boolean = false,
    var advanceCancelMins: Int = 0,
    var allowMultipleServices: Boolean = false,
    var tipEnabled: Boolean = false,
    var createdAt: String = "",
    var yelpID: String? = "",
    var kind: Int = 0,
    var squireEcosystem: Boolean = false,
    var phone: String? = "",
    var name: String? = "",
    var alias: String? = "",
    var stripeCreditCardPercentFee: Double = 0.0,
    var adultsOnly: Boolean = false,
    var timezone: String? = "",
    var bookingInterval: Int = 0,
    var enabled: Boolean = false,
    var tipTier1: Int? = 0,
    var tipTier2: Int? = 0,
    var tipTier3: Int? = 0,
    var tipTier4: Int? = 0,
    var noDefaultTip: Boolean = true,
    var currency: String = "",
    var sortKind: Int = 0,
    var email: String? = "",
    var website: String? = "",
    var heading: String? = "",
    var commissionPayoutDayOfWeek: Int? = 0,
    var allowBookAndReserve: Boolean? = false,
    var allowBookWithAnyBarber: Boolean = false,
    var advanceBookMins: Int? = 0,
    var advanceBookDays: Int? = 0,
    var minServiceLen: Int? = 0,
    var minInterval: Int? = null,
    var cashTipsEnabled: Boolean = false,
    var location: Location? = null,
    var address: Address? = null,
    @SerializedName("distance_miles")
    var distance: Double? = null,
    var photos: List<Photo> = ArrayList(),
    var staticMap: StaticMap? = null,
    var waitingListEnabled: Boolean = false,
    @SerializedName("waiting_lists")
    var waitingLists: List<WaitingList>? = ArrayList(),
    var waitingListFee: Long = 0,
    @SerializedName("brand_shops")
    var brandShopInfo: BrandShopInfo? = null,
    var brand: Brand? = null,
    var canCustomerCancel: Boolean? = false
) {
    fun getCanAddToWaitingList(): Boolean {
        // The elvis operator binds tighter than &&, so this is true only when the shop flag is on
        // and at least one list is enabled. A null or empty list gives false even when
        // waitingListEnabled is set.
        return waitingListEnabled && waitingLists?.any { it.enabled } ?: false
    }

    fun getBrandedShortName() : String? {
        // A blank alias such as "  " counts as absent, so name is returned instead, and name may
        // itself be null.
        return if (!alias.isNullOrBlank()) alias else name
    }

    // A shop with an alias shows its brand's name when the brand has one
    fun getShortName() : String? {
        return when {
            // Here the alias only decides which branch runs and is never returned. Alias
            // "Downtown" with brand name "Acme" gives "Acme", while the same alias with a null or
            // blank brand name falls back to name.
            !alias.isNullOrBlank() && !brand?.name.isNullOrBlank() -> brand?.name.toString()
            else -> name
        }
    }

    // Only the shop's own settings take part; photos, map, waiting lists and brand data do not
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes instead of using is means an instance of a subclass of this
        // open class never equals a plain Shop, which keeps equals symmetric.
        if (javaClass != other?.javaClass) return false

        other as Shop

        if (id != other.id) return false
        if (bookNoPay != other.bookNoPay) return false
        if (advanceCancelMins != other.advanceCancelMins) return false
        if (tipEnabled != other.tipEnabled) return false
        if (createdAt != other.createdAt) return false
        if (yelpID != other.yelpID) return false
        if (kind != other.kind) return false
        if (squireEcosystem != other.squireEcosystem) return false
        if (phone != other.phone) return false
        if (name != other.name) return false
        if (stripeCreditCardPercentFee != other.stripeCreditCardPercentFee) return false
        if (adultsOnly != other.adultsOnly) return false
        if (timezone != other.timezone) return false
        if (bookingInterval != other.bookingInterval) return false
        if (enabled != other.enabled) return false
        if (tipTier1 != other.tipTier1) return false
        if (tipTier2 != other.tipTier2) return false
        if (tipTier3 != other.tipTier3) return false
        if (tipTier4 != other.tipTier4) return false
        if (currency != other.currency) return false
        if (sortKind != other.sortKind) return false
        if (email != other.email) return false
        if (website != other.website) return false
        if (heading != other.heading) return false
        if (commissionPayoutDayOfWeek != other.commissionPayoutDayOfWeek) return false
        if (allowBookAndReserve != other.allowBookAndReserve) return false
        if (advanceBookMins != other.advanceBookMins) return false
        if (advanceBookDays != other.advanceBookDays) return false
        if (minServiceLen != other.minServiceLen) return false
        if (minInterval != other.minInterval) return false
        if (cashTipsEnabled != other.cashTipsEnabled) return false
        // Location and Address are compared with their own equals, so whether two nested values
        // match depends on those classes.
        if (location != other.location) return false
        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field compared in equals, in the same order, with multiplier 31. A null
        // nullable field adds 0, the same as an Int value of 0, so such shops share a hash while
        // equals still tells them apart.
        var result = id.hashCode()
        result = 31 * result + bookNoPay.hashCode()
        result = 31 * result + advanceCancelMins
        result = 31 * result + tipEnabled.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (yelpID?.hashCode() ?: 0)
        result = 31 * result + kind
        result = 31 * result + squireEcosystem.hashCode()
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + stripeCreditCardPercentFee.hashCode()
        result = 31 * result + adultsOnly.hashCode()
        result = 31 * result + (timezone?.hashCode() ?: 0)
        result = 31 * result + bookingInterval
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (tipTier1 ?: 0)
        result = 31 * result + (tipTier2 ?: 0)
        result = 31 * result + (tipTier3 ?: 0)
        result = 31 * result + (tipTier4 ?: 0)
        result = 31 * result + currency.hashCode()
        result = 31 * result + sortKind
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (website?.hashCode() ?: 0)
        result = 31 * result + (heading?.hashCode() ?: 0)
        result = 31 * result + (commissionPayoutDayOfWeek ?: 0)
        result = 31 * result + (allowBookAndReserve?.hashCode() ?: 0)
        result = 31 * result + (advanceBookMins ?: 0)
        result = 31 * result + (advanceBookDays ?: 0)
        result = 31 * result + (minServiceLen ?: 0)
        result = 31 * result + (minInterval ?: 0)
        result = 31 * result + cashTipsEnabled.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Keeps log output short, so two shops that print alike may still differ in fields not
        // shown here.
        return "Shop(id='$id', name=$name, location=$location)"
    }
}
