/*
 * Binds one time-slot row to a SelectButton and passes clicks on the whole row to the adapter's
 * listener with the slot's uid.
 */
package com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list

import android.view.ViewGroup
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.setVisible
import com.privovik.squireui.buttons.SelectButton

class TimeViewHolder(parent: ViewGroup, val onClickListener: ChooseTimeAdapter.OnTimeClickListener) : BaseViewHolder(parent.context, parent, R.layout.item_time) {
    val timeButton: SelectButton = itemView.findViewById<SelectButton>(R.id.title)!!

    override fun bind(item: Item) {
        val time = item as Item.Time
        timeButton.setText(time.time)
        // While loading, the button is both disabled and hidden; otherwise its checked state
        // mirrors the item.
        timeButton.isEnabled = !time.isLoading
        timeButton.setChecked(time.isChecked)
        timeButton.setVisible(!time.isLoading)

        // The listener is replaced on each bind, so a recycled row reports the uid of the item it
        // currently shows.
        itemView.setOnClickListener {
            onClickListener.onTimeClick(time.uid)
        }
    }
}
