/*
 * Binds a sub-header row of the time list by rendering the item's text against the title's own
 * context and hiding the title while the item is loading.
 */
package com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list

import android.view.ViewGroup
import com.privovik.common.utils.setVisible
import com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list.Item.SubHeader
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.R

class SubHeaderViewHolder(parent: ViewGroup) : BaseViewHolder(parent.context, parent, com.privovik.SquireGreatestBrothersBarbershop.R.layout.item_subheader) {
    val title: MaterialTextView = itemView.findViewById<MaterialTextView>(R.id.title)!!

    override fun bind(item: Item) {
        // The cast throws if a non-SubHeader item is bound to this holder.
        val subHeader = item as SubHeader
        title.text = subHeader.text.render(title.context)

        title.setVisible(!subHeader.isLoading)
    }
}
