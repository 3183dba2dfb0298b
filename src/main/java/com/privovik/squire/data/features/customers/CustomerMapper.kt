package com.privovik.squire.data.features.customers

import com.privovik.common.parsePhone
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.common.Photo

/**
 * Maps a stored customer to the domain model
 */
fun com.privovik.squire.data.migration.Customer.toCustomer(): Customer = Customer(
    id,
    userId,
    Name(firstName, lastName),
    phone?.parsePhone(),
    email,
    emailVerified == true,
    phoneVerified == true,
    photos.map { Photo(it.url, it.thumbnail) }
)
