/*
 * List item for a survey score button; its id serves as its identity and as its label.
 */
package com.privovik.surveys.steps

import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

/**
 * Score button to display in the surveys
 */
data class ButtonItem(
    override val id: String,
    override var decorations: List<Decoration> = emptyList(),
) : SquireUniqueListItem(), HasDecorations {

    /**
     * Identity rests on id alone, so buttons that share an id count as the same item.
     */
    override fun getUniqueKey(): String {
        return id
    }
}
