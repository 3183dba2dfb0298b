/*
 * Defines the base of the list items that back a form input, exposing the text, value,
 * styling and focus state that the update step copies onto a SquireInput.
 */
package com.privovik.squireui.list.delegates.inputs

import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.Decoration
import com.privovik.squireui.list.decoration.HasDecorations

abstract class InputListItem<T> : SquireUniqueListItem(), HasDecorations {

    abstract override val id: String

    abstract val title: Text

    abstract val hint: Text

    /**
     * Null is passed straight to the input's setError during an update.
     */
    abstract val error: Text?

    open val isEnabled: Boolean get() = true

    abstract val value: T?

    abstract val background: Image?

    abstract override var decorations: List<Decoration>

    abstract val isFocused: Boolean
}
