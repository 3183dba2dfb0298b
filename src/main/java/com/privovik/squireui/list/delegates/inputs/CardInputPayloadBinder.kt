/*
 * Binds an InputListItem to its SquireInput on each adapter bind. It first runs the type-specific
 * bind callback with the payload's ItemChange. It then finds the input through findInput and
 * copies the shared fields from the holder's item: enabled, error, hint, title, background and
 * value. The holder's item must be an InputListItem, and a non-empty payload must start with an
 * ItemChange.
 */
package com.privovik.squireui.list.delegates.inputs

import androidx.viewbinding.ViewBinding
import com.privovik.squireui.inputs.SquireInput
import com.privovik.squireui.list.ItemChange
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class CardInputPayloadBinder(
    private val bind: Function2<AdapterDelegateViewBindingViewHolder<*, *>, ItemChange?, Unit>,
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>,
    private val findInput: (ViewBinding) -> SquireInput<*>,
) : Function1<List<Any>, Unit> {

    override fun invoke(payload: List<Any>) {
        // Only the first payload entry is read; an empty list means a full bind and gives null.
        val listPayLoad = if (payload.isNotEmpty()) payload[0] as ItemChange else null
        bind.invoke(holder, listPayLoad)

        val binding = holder.binding

        val input = findInput.invoke(binding)

        // Focus only on a full bind, not on partial payload updates
        if (payload.isEmpty() && (holder.item as InputListItem<*>).isFocused) {
            input.post(CardInputFocusRunnable(input))
        }

        input.isEnabled = (holder.item as InputListItem<*>).isEnabled

        input.setError((holder.item as InputListItem<*>).error?.resolve(input.context))
        input.setHint((holder.item as InputListItem<*>).hint.resolve(input.context))
        input.setTitle((holder.item as InputListItem<*>).title.resolve(input.context))
        (holder.item as InputListItem<*>).background?.also { background ->
            input.setInputBackground(background.toDrawable(input.context))
        }

        @Suppress("UNCHECKED_CAST")

        (input as SquireInput<Any?>).setInputValue((holder.item as InputListItem<*>).value)
    }
}
