/*
 * Defines a Room row for a saved payment card, linked to its customer by customerId, and a mapper
 * that builds such a row from the shared card model.
 */
package com.privovik.squire.data.features.customers.storage

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.privovik.common.data.payment.cards.PaymentCard

@Entity(tableName = "payment_cards", indices = [Index("customerId")])
data class PaymentCardEntity(
    @PrimaryKey
    @JvmField val id: String,
    @JvmField val customerId: String,
    @JvmField val brand: PaymentCard.Brand,
    @JvmField val isDefault: Boolean,
    @JvmField val last4: String,
    @JvmField val expirationMonth: Int,
    @JvmField val expirationYear: Int,
)

/**
 * Copies every card field and stamps on the given customerId, and the card's id becomes the row's
 * primary key.
 */
fun PaymentCard.toPaymentCardEntity(customerId: String): PaymentCardEntity = PaymentCardEntity(
    id = id,
    customerId = customerId,
    brand = brand,
    isDefault = isDefault,
    last4 = last4,
    expirationMonth = expirationMonth,
    expirationYear = expirationYear,
)

/**
 * The stored card as the shared card model; the customerId stays with the row.
 */
fun PaymentCardEntity.toPaymentCard(): PaymentCard = PaymentCard(
    id = id,
    brand = brand,
    isDefault = isDefault,
    last4 = last4,
    expirationMonth = expirationMonth,
    expirationYear = expirationYear,
)
