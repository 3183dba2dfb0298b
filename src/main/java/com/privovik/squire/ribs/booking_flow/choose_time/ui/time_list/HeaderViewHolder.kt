/*
 * Binds a header row: the title, optional extra text, a disabled look, and a loading indicator
 * that replaces the extra text while loading.
 */
package com.privovik.squire.ribs.booking_flow.choose_time.ui.time_list

import android.view.ViewGroup
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.setEnabledState as setViewEnabled
import com.privovik.common.utils.setVisible
import com.privovik.squireui.indicators.ProcessingIndicator
import com.google.android.material.textview.MaterialTextView

class HeaderViewHolder(parent: ViewGroup) :
    BaseViewHolder(parent.context, parent, R.layout.item_header) {
    private val titleView = itemView.findViewById<MaterialTextView>(R.id.title)!!
    private val additionalDataView = itemView.findViewById<MaterialTextView>(R.id.additionalData)!!

    private val loadingIndicator: ProcessingIndicator = itemView.findViewById<ProcessingIndicator>(R.id.loading)!!

    /**
     * This casts without checking, so it must only receive Item.Header, which the adapter ensures
     * through the view type.
     */
    override fun bind(item: Item) = with(item as Item.Header) {
        titleView.text = text

        // The extra text is shown only when not loading and non-empty, though its text is set
        // either way.
        additionalDataView.setVisible(isLoading.not() && additionalText.isNotEmpty())
        additionalDataView.text = additionalText

        additionalDataView.setViewEnabled(isDisabled.not())
        titleView.setViewEnabled(isDisabled.not())

        loadingIndicator.setLoading(isLoading)
        loadingIndicator.setVisible(isLoading)
    }
}
