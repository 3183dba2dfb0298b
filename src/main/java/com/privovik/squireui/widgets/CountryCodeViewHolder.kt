/*
 * Holds one row of the country code list: its text view and the selection listener passed in. The
 * primary label color is resolved once, when the holder is built.
 */
package com.privovik.squireui.widgets

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.google.android.material.textview.MaterialTextView

internal class CountryCodeViewHolder(
    view: View,
    val selectedListener: SelectCountryWidget.OnItemSelected
) : RecyclerView.ViewHolder(view) {

    val primaryLabelColor: Int

    /**
     * The !! throws at construction if the row layout has no view with id text.
     */
    val textView = view.findViewById<MaterialTextView>(com.privovik.SquireGreatestBrothersBarbershop.R.id.text)!!

    init {
        val context = itemView.context
        primaryLabelColor = androidx.core.content.ContextCompat.getColor(context, R.color.primaryLabel)
        androidx.core.content.ContextCompat.getColor(context, R.color.secondaryLabel)
        androidx.core.content.ContextCompat.getColor(context, R.color.systemGray5)
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
