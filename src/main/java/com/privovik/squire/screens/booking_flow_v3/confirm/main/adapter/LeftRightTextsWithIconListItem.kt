package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

/**
 * A row with text on both sides; the icon defaults to the filled info drawable, and null gives a
 * row with no icon.
 */
data class LeftRightTextsWithIconListItem(
    override val id: String,
    override var decorations: List<Decoration> = emptyList(),
    val left: Text,
    val right: Text,
    val icon: Image? = Image.ResImage(R.drawable.ic_info_filled)
) : SquireUniqueListItem(), HasDecorations
