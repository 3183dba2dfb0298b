package semantics

/**
 * Describes the scrolled state of one axis.
 *
 * @property value Supplies the current value of the scroll axis.
 * @property maxValue Supplies the maximum value of the scroll axis.
 * @property reverseScrolling Whether the scroll direction is reversed.
 */
class ScrollAxisRange(
    val value: () -> Float,
    val maxValue: () -> Float,
    val reverseScrolling: Boolean = false
) {
    /**
     * Calls both suppliers, so the text shows their values when printed, not at construction.
     */
    override fun toString(): String {
        return "ScrollAxisRange(value=${value()}, maxValue=${maxValue()}, " +
            "reverseScrolling=$reverseScrolling)"
    }
}
