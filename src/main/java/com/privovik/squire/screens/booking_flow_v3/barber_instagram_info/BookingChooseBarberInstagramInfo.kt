/*
 * Defines the barber Instagram info screen: its injected dependencies, a parcelable state holding
 * photos and an optional nickname, a single click message, and an effect. The effect hands the
 * router and a nickname to the Instagram navigator. The nickname comes from State, where
 * hasNickName decides whether one exists.
 */
package com.privovik.squire.screens.booking_flow_v3.barber_instagram_info

import android.os.Parcelable
import com.privovik.common.external.InstagramNavigator
import com.privovik.mvu.v2.Effekt
import com.privovik.squire.data.features.common.InstagramPhoto
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.data.BookingChooseBarberInstagramInfoArgs
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import com.github.terrakok.cicerone.Router

object BookingChooseBarberInstagramInfo {

  class Deps @Inject constructor(
    val args: BookingChooseBarberInstagramInfoArgs,
    val router: Router,
    val instagramNavigator: InstagramNavigator
  )

  @Parcelize
  data class State(
    val images: List<InstagramPhoto>,
    val nickName: String?
  ) : Parcelable {

    /**
     * True only for a non-null nickname that has a non-whitespace character; for example, null,
     * empty or blank text all give false.
     */
    val hasNickName = nickName.isNullOrBlank().not()
  }

  sealed class Msg {
    object OnInstagramInfoClicked : Msg()
  }

  class Effects {

    data class OpenInstagram(val nickName: String) : Effekt<Deps, Msg> by Effekt.idle({ deps ->
      deps.instagramNavigator.openInstagram(deps.router, nickName)
    })
  }
}
