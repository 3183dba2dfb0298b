/*
 * Ways an edge inset can be applied persistently to a view, separate from keyboard handling.
 */
package com.privovik.common.insets

enum class PersistentInsetType {
    TRANSLATE,
    PADDING,
    MARGIN,
    FULL_HEIGHT,
}
