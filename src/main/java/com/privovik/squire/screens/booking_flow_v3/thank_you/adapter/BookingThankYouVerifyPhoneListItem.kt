/*
 * Carries the phone ending text for the thank-you verify-phone row; as a data class it gets value
 * equality and copy, and its decorations default to an empty list.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you.adapter

import com.privovik.resources.Text
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

data class BookingThankYouVerifyPhoneListItem(
    override val id: String,
    val phoneEnding: Text,
    override var decorations: List<Decoration> = emptyList(),
) : SquireUniqueListItem(), HasDecorations
