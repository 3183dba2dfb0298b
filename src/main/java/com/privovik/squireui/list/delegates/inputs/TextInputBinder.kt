/*
 * Wires a list view holder for an input item: setup runs once per invoke, then each bind applies
 * any item change and copies the item's enabled state, error, hint, title, background and value
 * onto the input. A recycle callback is registered last.
 */
package com.privovik.squireui.list.delegates.inputs

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterViewHolder
import androidx.viewbinding.ViewBinding
import com.privovik.resources.Text
import com.privovik.squireui.inputs.SquireInput
import com.privovik.squireui.list.ItemChange

/**
 * Sets up an input view holder and copies the item's state onto its input on every bind.
 */
internal class TextInputBinder(
    private val setup: (AdapterViewHolder<*, *>) -> Unit,
    private val update: (AdapterViewHolder<*, *>, ItemChange?) -> Unit,
    private val bindingOf: (ViewBinding) -> SquireInput<*>,
    private val onRecycle: (AdapterViewHolder<*, *>) -> Unit,
) : (AdapterViewHolder<*, *>) -> Unit {

    override fun invoke(holder: AdapterViewHolder<*, *>) {
        setup(holder)

        holder.bind { payloads ->
            val changes = if (payloads.isNotEmpty()) payloads[0] as ItemChange else null
            update(holder, changes)

            val input = this.bindingOf(holder.binding)
            val item = holder.item as InputListItem<*>

            // A bind without payloads is a full bind, the only time focus is requested
            val isJustCreated = payloads.isEmpty()
            if (isJustCreated && item.isFocused) {
                // Focus is deferred through post to the view's message queue rather than requested
                // during the bind itself.
                input.post {
                    input.focusInput()
                }
            }

            input.isEnabled = item.isEnabled
            input.setError(item.error?.resolve(input.context))
            input.setHint(item.hint.resolve(input.context))

            input.setTitle(item.title.resolve(input.context))
            // A null background leaves whatever drawable the input already has.
            item.background?.also { background ->
                input.setInputBackground(background.toDrawable(input.context))
            }
            @Suppress("UNCHECKED_CAST")
            (input as SquireInput<Any?>).setInputValue(item.value)
        }
        holder.onViewRecycled { onRecycle(holder) }
    }
}
