/*
 * Groups the parts of a cost breakdown with a stored total. Its summary getters read zero for any
 * missing part.
 */
package com.privovik.squire.data.migration

open class Costs (
    var tips: Tips? = null,
    var services: Services? = null,
    var taxes: Taxes? = null,
    var fees: Fees? = null,
    var promos: Promos? = null,
    var giftCard: GiftCard? = null,
    var total: Long = 0L
){
    fun getGiftCardTotal():Long = giftCard?.amount ?: 0L
    fun getPromosTotal():Long = promos?.total ?: 0L
    fun getServicesTotal():Long = services?.totalWithoutTaxes ?: 0L
    /**
     * Taxes and fees fall back to zero separately, so a missing part still leaves the other. For
     * example, taxes of 150 with fees null give 150.
     */
    fun getTaxesAndFeesTotal():Long = (taxes?.total ?: 0L) + (fees?.total ?: 0L)
    fun getTipsTotal():Long = tips?.amount ?: 0L
}
