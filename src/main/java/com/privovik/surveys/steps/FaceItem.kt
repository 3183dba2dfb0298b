/*
 * List item for a survey face option that carries an image and description text.
 */
package com.privovik.surveys.steps

import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

/**
 * Face to display in the surveys
 */
data class FaceItem(
    override val id: String,
    val faceImage: Image,
    val descriptionText: Text,
    override var decorations: List<Decoration> = emptyList(),
) : SquireUniqueListItem(), HasDecorations {

    /**
     * Identity rests on id alone, so faces that differ only in image or text share a key.
     */
    override fun getUniqueKey(): String {
        return id
    }
}
