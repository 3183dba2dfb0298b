/*
 * Converts a domain Customer into the migration package's Customer by filling a freshly created
 * instance field by field. The phone is formatted back to text with formatPhone, the reverse of
 * the parsePhone step in toCustomer. Each photo becomes a new CustomerPhoto.
 */
@file:JvmName("CustomerResponseKt")

package com.privovik.squire.data.features.customers.api

import com.privovik.common.formatPhone
import com.privovik.squire.data.features.customers.Customer
import com.privovik.squire.data.migration.CustomerPhoto
import java.util.Date
import com.privovik.squire.data.migration.Customer as MigrationCustomer

internal fun Customer.toMigrationCustomer(): MigrationCustomer {
    return MigrationCustomer().apply {
        id = this@toMigrationCustomer.id
        firstName = this@toMigrationCustomer.name.firstName
        lastName = this@toMigrationCustomer.name.lastName
        phone = this@toMigrationCustomer.phone?.formatPhone()
        email = this@toMigrationCustomer.email
        // Set to null on every conversion; nothing from the source Customer feeds it.
        gender = null
        emailVerified = this@toMigrationCustomer.emailVerified
        phoneVerified = this@toMigrationCustomer.phoneVerified
        photos = this@toMigrationCustomer.photos.map {
            CustomerPhoto().also { cp ->
                cp.id = it.url
                // The domain photo has no id of its own, so its url stands for it.
                cp.url = it.url
                cp.thumbnail = it.thumbnailUrl
                // createdAt is the moment of conversion, so converting the same customer twice
                // gives different timestamps.
                cp.createdAt = Date()
            }
        }
    }
}
