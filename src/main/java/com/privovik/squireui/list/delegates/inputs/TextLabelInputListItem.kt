/*
 * Describes a list input row whose value is text, with a title, hint, optional error, background
 * and icon; only id, title and hint lack defaults, so it starts enabled, unfocused and valueless.
 */
package com.privovik.squireui.list.delegates.inputs

import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squireui.list.decoration.Decoration

data class TextLabelInputListItem(
    override val id: String,
    override var decorations: List<Decoration> = emptyList(),
    override val title: Text,
    override val hint: Text,
    override val value: Text? = null,
    override val error: Text? = null,
    override val background: Image? = null,
    override val isEnabled: Boolean = true,
    override val isFocused: Boolean = false,

    val icon: Image? = null,
) : InputListItem<Text>()
