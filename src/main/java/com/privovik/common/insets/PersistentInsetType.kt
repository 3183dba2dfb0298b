package com.privovik.common.insets

/**
 * How a persistent system-bar inset is applied to a view.
 */
enum class PersistentInsetType {
    None,
    Translate,
    Padding,
    Margin,
}
