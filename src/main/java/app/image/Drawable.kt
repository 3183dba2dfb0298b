package app.image

import androidx.compose.ui.graphics.ColorFilter as a0_2

/**
 * Equality and hashing cover id, description and the optional filter.
 */
data class Drawable(
    val id: Int,
    val contentDescription: Int,
    val colorFilter: a0_2? = null,
) : DrawableBase()
