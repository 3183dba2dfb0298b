package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Color

// Lower availability bound of each level and the colour used for it
val availabilityLevels = listOf(
    Pair(0.0, Color.ResColor(R.color.bookingChooseTimeAvailability0to25)),
    Pair(0.25, Color.ResColor(R.color.bookingChooseTimeAvailability25to50)),
    Pair(0.5, Color.ResColor(R.color.bookingChooseTimeAvailability50to75)),
    Pair(0.75, Color.ResColor(R.color.bookingChooseTimeAvailability75to100))
)
