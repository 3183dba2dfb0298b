/*
 * Moshi model of a cart as the API returns it: the cart holds its currency, shop, line items,
 * adjustments, payments and a fee breakdown, and every nested type is decoded in the same pass.
 * Data classes get generated adapters, while the two enums rely on Moshi's built-in enum adapter,
 * matched through their @Json names. Money fields are plain Long values with no unit fixed here,
 * and the currency is carried once, on the cart.
 */
package com.privovik.squire.data.features.cart.api

import com.privovik.squire.data.features.common.PhotoResponse
import com.privovik.squire.data.features.services.api.ShopServiceResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Currency

/**
 * The generated adapter throws JsonDataException when any non-null property is absent or null in
 * the JSON. Currency needs an adapter registered on the Moshi instance, since Moshi has none built
 * in.
 */
@JsonClass(generateAdapter = true)
data class CartResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "currency")
    val currency: Currency,
    @Json(name = "shopId")
    val shopId: String,
    @Json(name = "items")
    val items: List<Item>,
    @Json(name = "adjustments")
    val adjustments: List<Adjustment>,
    @Json(name = "payments")
    val payments: List<Payment>,
    @Json(name = "taxAmount")
    val taxAmount: Long,
    @Json(name = "breakdown")
    val breakdown: Breakdown,
    @Json(name = "totalBeforeDiscount")
    val totalBeforeDiscount: Long,
) {

    /**
     * referenceId, barber, the tip fields and tipAmount may be missing or null, but subItems must
     * be present, even if only as an empty list.
     */
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "id")
        val id: String,
        @Json(name = "referenceId")
        val referenceId: String?,
        @Json(name = "name")
        val name: String,
        @Json(name = "barber")
        val barber: Barber?,
        @Json(name = "availableTips")
        val availableTips: List<Tip>?,
        @Json(name = "priceWithoutTaxes")
        val priceWithoutTaxes: Long,
        @Json(name = "defaultTip")
        val defaultTip: Tip?,
        @Json(name = "tipAmount")
        val tipAmount: Long?,
        @Json(name = "subItems")
        val subItems: List<SubItem>,
    ) {

        /**
         * The price is a range of the service type rather than a single amount, and type is kept
         * as a raw string instead of an enum.
         */
        @JsonClass(generateAdapter = true)
        data class SubItem(
            @Json(name = "id")
            val id: String,
            @Json(name = "referenceId")
            val referenceId: String?,
            @Json(name = "name")
            val name: String,
            @Json(name = "type")
            val type: String,
            @Json(name = "rangeDisplayPrice")
            val rangeDisplayPrice: ShopServiceResponse.Range,
        )
    }

    /**
     * advanceCancelMinutes reads the JSON key advanceCancelMins. The four Boolean flags are
     * nullable, so an absent flag decodes as null rather than false.
     */
    @JsonClass(generateAdapter = true)
    data class Barber(
        @Json(name = "id")
        val id: String,
        @Json(name = "firstName")
        val firstName: String,
        @Json(name = "lastName")
        val lastName: String,
        @Json(name = "photos")
        val photos: List<PhotoResponse>,
        @Json(name = "order")
        val order: Long,
        @Json(name = "allowMultipleServices")
        val allowMultipleServices: Boolean?,
        @Json(name = "advanceCancelMins")
        val advanceCancelMinutes: Long,
        @Json(name = "advanceBookDays")
        val advanceBookDays: Int,
        @Json(name = "tipEnabled")
        val tipEnabled: Boolean?,
        @Json(name = "canCustomerCancel")
        val canCustomerCancel: Boolean?,
        @Json(name = "bookNoPay")
        val bookNoPay: Boolean?,
    )

    /**
     * percentage may be null while amount is required, so every tip carries a concrete amount.
     */
    @JsonClass(generateAdapter = true)
    data class Tip(
        @Json(name = "percentage")
        val percentage: Int?,
        @Json(name = "amount")
        val amount: Long,
    )

    /**
     * name is optional, while type, amount and isFee must all be present.
     */
    @JsonClass(generateAdapter = true)
    data class Adjustment(
        @Json(name = "type")
        val type: Type,
        @Json(name = "amount")
        val amount: Long,
        @Json(name = "isFee")
        val isFee: Boolean,
        @Json(name = "name")
        val name: String?,
    ) {

        @JsonClass(generateAdapter = false)
        enum class Type {
            @Json(name = "promo")
            PROMO,
            @Json(name = "membership_discount")
            MEMBERSHIP_DISCOUNT,
            UNKNOWN
        }
    }

    /**
     * giftCard is nullable, so a payment of type GIFT_CARD is not forced by the parser to carry a
     * code.
     */
    @JsonClass(generateAdapter = true)
    data class Payment(
        @Json(name = "type")
        val type: Type,
        @Json(name = "amount")
        val amount: Long,
        @Json(name = "giftCard")
        val giftCard: GiftCard?,
    ) {

        @JsonClass(generateAdapter = false)
        enum class Type {
            @Json(name = "gift_card")
            GIFT_CARD,
            /**
             * This is matched only by its own name, just like the adjustment type's UNKNOWN.
             */
            UNKNOWN
        }
    }

    @JsonClass(generateAdapter = true)
    data class GiftCard(
        @Json(name = "code")
        val code: String,
    )

    /**
     * Every amount here is required, and the price range reuses the same service range type as the
     * sub-items.
     */
    @JsonClass(generateAdapter = true)
    data class Breakdown(
        @Json(name = "totalFee")
        val totalFee: Long,
        @Json(name = "waitingListFee")
        val waitingListFee: Long,
        @Json(name = "customerBookingFee")
        val customerBookingFee: Long,
        @Json(name = "amountLeftForPayment")
        val amountLeftForPayment: Long,
        @Json(name = "outstandingChargeAmount")
        val outstandingChargeAmount: Long,
        @Json(name = "breakdownPrice")
        val breakdownPrice: Long,
        @Json(name = "rangeDisplayPrice")
        val rangeDisplayPrice: ShopServiceResponse.Range,
    )
}
