/*
 * Adds top spacing to each list row based on its adapter view type: 32dp above headers and 20dp
 * above sub-headers. Time rows get a gap chosen by what comes before them.
 */
package com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privovik.squireui.utils.dp
import com.privovik.common.logging.Logger

class ChooseTimeItemDecorator : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        when (parent.adapter?.getItemViewType(position)) {
            // Header.
            0 -> outRect.top = view.resources.dp(32)
            // Sub-header.
            1 -> outRect.top = view.resources.dp(20)
            // Time holder.
            2 -> {
                // Get the view types of up to three preceding items
                val previousViewType = when {
                    position > 2 -> parent.adapter?.getItemViewType(position - 3)
                    else -> null
                }
                val posItemBefore = when {
                    position > 1 -> parent.adapter?.getItemViewType(position - 2)
                    else -> null
                }
                val viewBefore = when {
                    position > 0 -> parent.adapter?.getItemViewType(position - 1)
                    else -> null
                }
                when (when (viewBefore) {
                    // A time row with no earlier item, or one that follows a single time row at
                    // the start of the list, is spaced as if it followed a header.
                    null -> 0
                    2 -> when (posItemBefore) { // time cell
                        null -> 0
                        2 -> previousViewType
                        else -> posItemBefore
                    }
                    else -> viewBefore // Header or sub-header
                }) {
                    // Header.
                    0 -> outRect.top = view.resources.dp(20)
                    // Sub-header.
                    1 -> outRect.top = view.resources.dp(10)
                    // Time holder.
                    2 -> outRect.top = view.resources.dp(8)

                    else -> Logger.error("Unexpected view type")
                }
            }

            else -> Logger.error("Unexpected view type")
        }

    }
}
