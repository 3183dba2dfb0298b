package com.privovik.squire.data.features.barbers.api

import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.common.PhotoResponse
import com.squareup.moshi.Json as j_2
import com.squareup.moshi.JsonClass as n_2
import java.time.ZoneId

@n_2(generateAdapter = true)
data class BarberResponse(
  @j_2(name = "id")
  val id: String,
  @j_2(name = "firstName")
  val firstName: String,
  @j_2(name = "lastName")
  val lastName: String,
  @j_2(name = "photos")
  val photos: List<PhotoResponse>,
  @j_2(name = "instagram")
  val instagramNickName: String?,
  @j_2(name = "requirePasscode")
  val requirePasscode: Boolean?,
  @j_2(name = "shop")
  val shopResponse: InnerShopResponse,
  @j_2(name = "order")
  val order: Long,
  @j_2(name = "allowMultipleServices")
  val allowMultipleServices: Boolean?,
  @j_2(name = "advanceCancelMins")
  val advanceCancelMinutes: Long,
  @j_2(name = "advanceBookDays")
  val advanceBookDays: Int,
  @j_2(name = "tipEnabled")
  val tipEnabled: Boolean?,
  @j_2(name = "canCustomerCancel")
  val canCustomerCancel: Boolean?,
  @j_2(name = "bookNoPay")
  val bookNoPay: Boolean?,
) {

  /**
   * Only the first photo is kept. Missing optional flags default to false, except
   * canCustomerCancel, which defaults to true when the server omits it.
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

  @n_2(generateAdapter = true)
  data class InnerShopResponse(
    @j_2(name = "timezone")
    val timezone: ZoneId,
  )

}
