/*
 * Sets up the barber Instagram info screen's view model by handing EffektViewModel a starting
 * state, a restore rule and BookingChooseBarberInstagramInfo::update. The starting state is built
 * from the barber in the injected deps' arguments. The restore lambda pairs a given state with an
 * empty effect set, so restoring starts no effects.
 */
package com.privovik.squire.screens.booking_flow_v3.barber_instagram_info

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffects
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.BookingChooseBarberInstagramInfo.Deps
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.BookingChooseBarberInstagramInfo.Msg
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.BookingChooseBarberInstagramInfo.State
import javax.inject.Inject

/**
 * take(6) keeps only the first six images; with fewer it keeps them all, with none the list is
 * empty.
 */
class BookingChooseBarberInstagramInfoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: Deps
) : EffektViewModel<State, Msg, Deps>(
    init = Upd(
        state = State(
            images = deps.args.barber.instagramImages.take(6),
            nickName = deps.args.barber.instagramNickName
        ),
        effects = emptySet()
    ),
    restore = { it.stateWithEffects(emptySet()) },
    update = BookingChooseBarberInstagramInfo::update,
    deps = deps,
    savedStateHandle = savedStateHandle
)
