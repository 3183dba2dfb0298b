/*
 * Holds the views of one text row in a RecyclerView list. It looks up the text and icon views once
 * and resolves three theme colors when the holder is built, so binding code can reuse them without
 * repeated lookups.
 */
package com.privovik.squireui.widgets

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.privovik.squireui.utils.resolveColorAttr
import com.google.android.material.textview.MaterialTextView
import com.privovik.SquireGreatestBrothersBarbershop.R

class SimpleTextViewHolder(val view: View, val selectedListener: SelectItemWidget.OnItemSelected) :
    RecyclerView.ViewHolder(view) {

    val textView: MaterialTextView = view.findViewById<MaterialTextView>(R.id.text)!!
    val iconView: ImageView = view.findViewById<ImageView>(R.id.icon)!!

    /**
     * Colors are resolved against the row's own context, so they follow the theme the row was
     * inflated with.
     */
    val primaryLabelColor = resolveColorAttr(
        com.privovik.SquireGreatestBrothersBarbershop.R.attr.squireColorPrimaryLabel,
        itemView.context,
    )
    val secondaryLabelColor = resolveColorAttr(
        com.privovik.SquireGreatestBrothersBarbershop.R.attr.squireColorSecondaryLabel,
        itemView.context,
    )
    val gray4Color = resolveColorAttr(
        com.privovik.SquireGreatestBrothersBarbershop.R.attr.squireColorSystemGray4,
        itemView.context,
    )

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
