/*
 * Holds one barber as the server's JSON sends it, each property read from the key in its @Json
 * annotation, and maps it to the app's Barber through toBarber. The nested shop object carries
 * only a time zone.
 */
package com.privovik.squire.data.features.barbers.api

import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.common.PhotoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZoneId

@JsonClass(generateAdapter = true)
data class BarberResponse(
  @Json(name = "id")
  val id: String,
  @Json(name = "firstName")
  val firstName: String,
  @Json(name = "lastName")
  val lastName: String,
  @Json(name = "photos")
  val photos: List<PhotoResponse>,
  @Json(name = "instagram")
  val instagramNickName: String?,
  @Json(name = "requirePasscode")
  val requirePasscode: Boolean?,
  @Json(name = "shop")
  val shopResponse: InnerShopResponse,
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
) {

  /**
   * Only the first photo is kept, so an empty photos list gives a null photo. The nullable
   * Booleans default differently: requirePasscode, allowMultipleServices, tipEnabled and bookNoPay
   * become false when null, but canCustomerCancel becomes true, so a barber whose JSON omits it
   * still lets customers cancel.
   */
  fun toBarber() = Barber(
    id,
    order,
    Name(
      firstName = firstName,
      lastName = lastName,
    ),
    photos.firstOrNull()?.toPhoto(),
    emptyList(),
    null,
    null,
    requirePasscode == true,
    allowMultipleServices ?: false,
    advanceCancelMinutes,
    advanceBookDays,
    tipEnabled == true,
    canCustomerCancel ?: true,
    bookNoPay ?: false,
  )

  @JsonClass(generateAdapter = true)
  data class InnerShopResponse(
    @Json(name = "timezone")
    val timezone: ZoneId,
  )

}
