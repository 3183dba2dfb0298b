/*
 * Data for a single primary button row, with an id, title, enabled flag and one decoration; its
 * decorations list is derived from that one decoration.
 */
package com.privovik.squireui.list.delegates

import com.privovik.resources.Text
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecoration
import com.privovik.squireui.list.decoration.None

data class PrimaryButtonListItem(
    override val id: String,
    val title: Text,
    override var decoration: Decoration = None,
    val isEnabled: Boolean = true
) : SquireUniqueListItem(), HasDecoration {
    /**
     * Reads always give a one-element list of decoration, and a list assigned here goes to
     * HasDecoration's own setter.
     */
    override var decorations: List<Decoration>
        get() = listOf(decoration)
        set(value) {
            super<HasDecoration>.decorations = value
        }
}
