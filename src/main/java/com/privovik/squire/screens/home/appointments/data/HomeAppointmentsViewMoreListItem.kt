/*
 * A list row holding only the upcoming appointments text. Like the appointment items, its
 * decorations list is a var that can be replaced after construction.
 */
package com.privovik.squire.screens.home.appointments.data

import com.privovik.resources.Text
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

data class HomeAppointmentsViewMoreListItem(
    override val id: String,
    val upcomingAppointmentsText: Text,
    override var decorations: List<Decoration>
) : SquireUniqueListItem(), HasDecorations
