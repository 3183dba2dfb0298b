package com.privovik.squire.screens.booking_flow_v3.choose_location.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Starts the choose-location flow; it carries no values.
 */
@Parcelize
class BookingChooseLocationFlowArgs : Parcelable
