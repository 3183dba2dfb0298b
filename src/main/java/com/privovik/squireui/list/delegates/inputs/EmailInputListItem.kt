package com.privovik.squireui.list.delegates.inputs

import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squireui.list.decoration.Decoration

/**
 * List item with an email input.
 * @property hint Hint text of the input.
 * @property error Optional error text.
 * @property value Current input value.
 * @property background Optional background image for the input item.
 * @property isEnabled True if the item should be enabled.
 * @property isFocused True if the item should be focused.
 **/
public data class EmailInputListItem(
    override val id: String,
    override var decorations: List<Decoration> = emptyList(),
    override val title: Text,
    override val hint: Text,
    override val error: Text? = null,
    override val value: String? = null,
    override val background: Image? = null,
    override val isEnabled: Boolean = true,
    override val isFocused: Boolean = false,
) : InputListItem<String>()
