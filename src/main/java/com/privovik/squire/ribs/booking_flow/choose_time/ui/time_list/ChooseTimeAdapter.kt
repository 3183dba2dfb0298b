/*
 * Shows the time list as headers, sub-headers and time rows, choosing a view holder for each item
 * class and giving time rows the click listener.
 */
package com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID

class ChooseTimeAdapter public constructor(
    private val onTimeClickListener: OnTimeClickListener
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Replacing the list does not notify the RecyclerView, so the caller must trigger a refresh
     * after assigning it.
     */
    var items: List<Item> = emptyList()

    companion object {
        // ChooseTimeItemDecorator matches these values as the literals 0, 1 and 2, so changing
        // them changes the spacing.
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_SUB_HEADER = 1
        private const val VIEW_TYPE_TIME = 2
    }

    /**
     * AppointmentItem has no view type here and throws if it appears in the list.
     */
    public override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is Item.Header -> VIEW_TYPE_HEADER
        is Item.SubHeader -> VIEW_TYPE_SUB_HEADER
        is Item.Time -> VIEW_TYPE_TIME
        else -> throw IllegalStateException("Unknown view type: " + items[position])
    }

    public override fun onBindViewHolder(holder: BaseViewHolder, position: Int) =
        holder.bind(items[position])

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder(parent)
            VIEW_TYPE_SUB_HEADER -> SubHeaderViewHolder(parent)
            VIEW_TYPE_TIME -> TimeViewHolder(parent, onTimeClickListener)
            else -> throw IllegalArgumentException("Unexpected view type $viewType")
        }

    public override fun getItemCount(): Int = items.size

    interface OnTimeClickListener {
        fun onTimeClick(uid: UUID)
    }
}
