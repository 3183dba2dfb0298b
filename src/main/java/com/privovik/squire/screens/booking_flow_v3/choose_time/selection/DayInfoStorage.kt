package com.privovik.squire.screens.booking_flow_v3.choose_time.selection

import android.os.Parcelable
import com.privovik.common.utils.TransientParceler
import com.privovik.squire.data.features.times.DayInfo
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

/**
 * The loaded days of availability. They are not saved with the state: after a restore the screen
 * loads them again.
 */
@Parcelize
data class DayInfoStorage(
    val days: @WriteWith<DayInfoListTransientParceler> List<DayInfo>?
) : Parcelable

object DayInfoListTransientParceler : TransientParceler<List<DayInfo>?>(null)
