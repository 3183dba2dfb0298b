/*
 * Holds one row's text, its selected flag and an optional id.
 */
package com.privovik.squireui.widgets

import com.privovik.resources.Text

data class SimpleTextItem(
        val text: Text,
        val selected: Boolean = false,
        val id: String?
)
