/*
 * List item data for a date input. It holds a title, a hint, an optional date value, error,
 * background and icon, a pattern resource id, and the shared enabled and focus flags used by the
 * input binder.
 */
package com.privovik.squireui.list.delegates.inputs

import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squireui.list.decoration.Decoration
import java.time.temporal.TemporalAccessor

data class DateLabelInputListItem(
    override val id: String,
    override var decorations: List<Decoration> = emptyList(),
    override val title: Text,
    override val hint: Text,
    override val value: TemporalAccessor? = null,
    override val error: Text? = null,
    override val background: Image? = null,
    override val isEnabled: Boolean = true,
    val icon: Image? = null,
    val patternRes: Int,
    override val isFocused: Boolean = false,
) : InputListItem<TemporalAccessor>()
