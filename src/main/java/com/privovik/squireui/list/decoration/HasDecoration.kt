/*
 * Single-decoration variant of HasDecorations: implementers store one Decoration, and the
 * list-based setDecorations maps onto setDecoration.
 */
package com.privovik.squireui.list.decoration

/**
 * Data classes/interfaces
 * can implement this interface
 * to notify if
 * particular decoration should be applied
 * to this view item.
 * Holds a single [Decoration]; for several ones
 * use [HasDecorations].
 *
 * @see [SquireListAdapter]
 */
interface HasDecoration : HasDecorations {

    /**
     * Set new decoration
     * for particular instance
     * of the class
     */
    var decoration: Decoration

    /**
     * Applies a list holding at most one decoration;
     * an empty list sets [None].
     */
    override var decorations: List<Decoration>
        get() = listOf(decoration)
        set(value) {
        // An empty list stores None and a one-element list stores that element. Longer lists throw
        // before the decoration is set, so the stored decoration stays unchanged.
        decoration = (
            when {
                value.isEmpty() -> None
                value.size == 1 -> value.first()
                else -> {
                    throw IllegalArgumentException(
                        "Applying few decorations to HasDecoration instance is prohibited. Use HasDecorations"
                    )
                }
            }
        )
    }

}
