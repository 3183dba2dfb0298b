package app.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Brush

/**
 * An immutable definition of a border stroke.
 */
class BorderStroke(

    /**
     * The desired width.
     */
    val width: Dp,

    /**
     * The brush used to create this border.
     */
    val brush: Brush,
) {
    /**
     * Two strokes are equal when both width and brush are equal, whatever instances hold them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderStroke) return false
        if (width != other.width) return false
        if (brush != other.brush) return false
        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal strokes hash alike.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        return result
    }

    override fun toString(): String {
        return "BorderStroke(width=$width, brush=$brush)"
    }
}
