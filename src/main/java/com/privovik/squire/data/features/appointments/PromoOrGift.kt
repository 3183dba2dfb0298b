package com.privovik.squire.data.features.appointments

/**
 * What a validated code turned out to be; the code is applied to the cart under that name.
 */
sealed class PromoOrGift {
    data class PromoCode(val code: String) : PromoOrGift()
    data class GiftCard(val code: String) : PromoOrGift()
}
