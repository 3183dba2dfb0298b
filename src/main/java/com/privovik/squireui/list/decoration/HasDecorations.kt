/*
 * Items expose their decorations here; SquireItemDecoration applies each returned decoration in
 * order.
 */
package com.privovik.squireui.list.decoration

/**
 * Optional interface
 * for items holding [Decoration]s
 */
interface HasDecorations {

    var decorations: List<Decoration>
}
