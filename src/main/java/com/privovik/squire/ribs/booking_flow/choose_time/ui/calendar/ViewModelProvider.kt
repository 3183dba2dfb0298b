/*
 * Supplies the day binder with the current screen model, which may be null.
 */
package com.privovik.squire.ribs.booking_flow.choose_time.ui.calendar

import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTimeView

interface ViewModelProvider {
    fun getViewModel(): ChooseTimeView.ViewModel?
}
