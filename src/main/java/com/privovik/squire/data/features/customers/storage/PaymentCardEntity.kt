/*
 * Defines a Room row for a saved payment card, linked to its customer by customerId, and a mapper
 * that builds such a row from the shared card model.
 */
package com.privovik.squire.data.features.customers.storage

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.privovik.common.data.payment.cards.PaymentCard

@Entity
data class PaymentCardEntity(
    @PrimaryKey
    val id: String,
    val customerId: String,
    val brand: PaymentCard.Brand,
    val isDefault: Boolean,
    val last4: String,
    val expirationMonth: Int,
    val expirationYear: Int,
)

/**
 * Copies every card field and stamps on the given customerId, and cardId becomes the row's primary
 * key.
 */
fun PaymentCard.toPaymentCardEntity(customerId: String): PaymentCardEntity = PaymentCardEntity(
    id = cardId,
    customerId = customerId,
    brand = brand,
    isDefault = isDefault,
    last4 = last4,
    expirationMonth = expirationMonth,
    expirationYear = expirationYear,
)
