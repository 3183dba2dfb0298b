package com.privovik.squire.ribs.booking_flow.add_new_card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable payload that the builder reads to learn whether the screen is embedded.
 */
@Parcelize
internal data class AddNewCardBuildParams(
    val embedded: Boolean = false
) : Parcelable
