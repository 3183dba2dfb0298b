/*
 * Moshi model of a customer as the server returns it, with toCustomer mapping it into the domain
 * Customer. Only id has to be present. Every other field may be null, and photos falls back to an
 * empty list.
 */
package com.privovik.squire.data.features.customers.api

import com.privovik.common.parsePhone
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.common.PhotoResponse
import com.privovik.squire.data.features.customers.Customer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "lastName")
    val lastName: String?,
    @Json(name = "phone")
    val phone: String?,
    @Json(name = "phoneVerified")
    val phoneVerified: Boolean?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "emailVerified")
    val emailVerified: Boolean?,
    @Json(name = "photos")
    val photos: List<PhotoResponse> = listOf(),
    @Json(name = "gender")
    val gender: String?
) {
    /**
     * Null verified flags become false. The phone goes through parsePhone only when it is present.
     * First and last names are wrapped in one Name, and each photo maps through its own toPhoto.
     * gender is not passed into the Customer.
     */
    fun toCustomer(): Customer {
        return Customer(
            id = id,
            userId = userId,
            name = Name(
                firstName = firstName,
                lastName = lastName
            ),
            phone = phone?.parsePhone(),
            email = email,
            emailVerified = emailVerified ?: false,
            phoneVerified = phoneVerified ?: false,
            photos = photos.map { it.toPhoto() }
        )
    }
}
