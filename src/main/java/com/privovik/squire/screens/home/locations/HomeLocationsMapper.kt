package com.privovik.squire.screens.home.locations

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text

/**
 * The locations' state message: an empty message (the state's default, before the shops answer
 * with one) is shown as the home message.
 */
object HomeLocationsMapper {
    val emptyMessage: Text = Text.PlainText("")
    val defaultMessage: Text = Text.ResText(R.string.locations_home_message)
}
