/*
 * Update for the barber Instagram info: the state is handed back unchanged, and only the click can
 * yield an effect.
 */
package com.privovik.squire.screens.booking_flow_v3.barber_instagram_info

import com.privovik.mvu.v2.Upd

/**
 * "See more" opens the barber's Instagram when the barber has a nickname.
 */
fun BookingChooseBarberInstagramInfo.update(
    msg: BookingChooseBarberInstagramInfo.Msg,
    state: BookingChooseBarberInstagramInfo.State
): Upd<BookingChooseBarberInstagramInfo.State, BookingChooseBarberInstagramInfo.Msg, BookingChooseBarberInstagramInfo.Deps> = when (msg) {
    BookingChooseBarberInstagramInfo.Msg.OnInstagramInfoClicked -> {
        // Copied to a local val, which the null check can smart-cast; hasNickName and a non-null
        // nickName must both hold before Instagram opens.
        val nickName = state.nickName
        if (state.hasNickName && nickName != null) {
            Upd(state, setOf(BookingChooseBarberInstagramInfo.Effects.OpenInstagram(nickName)))
        } else {
            Upd(state, emptySet())
        }
    }
}
