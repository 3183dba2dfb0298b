/*
 * Pairs a drawable id with a content-description id and an optional color filter.
 */
package app.image

import androidx.compose.ui.graphics.ColorFilter

data class Drawable(
    val id: Int,
    val contentDescription: Int,
    val colorFilter: ColorFilter? = null,
) : DrawableBase()
