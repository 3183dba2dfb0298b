/*
 * Pushes a list item's current state onto its SquireInput each time the holder is bound or
 * updated. The optional change payload goes to applyChange first; then the input is found from the
 * binding and gets enabled state, error, hint, title, background and value from the item.
 */
package com.privovik.squireui.list.delegates.inputs

import androidx.viewbinding.ViewBinding
import com.privovik.squireui.inputs.SquireInput
import com.privovik.squireui.list.ItemChange
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import kotlin.jvm.internal.Lambda

@Suppress("RedundantVisibilityModifier")
public class InputAdapterDelegateUpdate(applyChange: (AdapterDelegateViewBindingViewHolder<*, *>, ItemChange?) -> Unit,
                                        holder: AdapterDelegateViewBindingViewHolder<*, *>,
                                        findInput: (ViewBinding) -> SquireInput<Any?>) :
        Lambda<Unit>(1), (List<*>) -> Unit {

    public val applyChange: (AdapterDelegateViewBindingViewHolder<*, *>, ItemChange?) -> Unit

    public val holder: AdapterDelegateViewBindingViewHolder<*, *>

    public val findInput: (ViewBinding) -> SquireInput<Any?>

    init {
        this.applyChange = applyChange
        this.holder = holder
        this.findInput = findInput
    }

    override fun invoke(payload: List<*>) {
        // Only the first payload entry is read, and it must be an ItemChange or the cast throws;
        // an empty payload marks a full bind and yields null.
        this.applyChange.invoke(this.holder, if (payload.isNotEmpty()) payload[0] as ItemChange else null)

        val input = this.findInput.invoke(this.holder.binding)

        // Focus is requested only on a full bind, so partial updates never move focus; posting
        // delays it until the input's message queue runs it.
        if (payload.isEmpty() && (this.holder.item as InputListItem<*>).isFocused) {
            input.post(FocusInputRunnable(input))
        }

        input.isEnabled = (this.holder.item as InputListItem<*>).isEnabled

        input.setError((this.holder.item as InputListItem<*>).error?.resolve(input.context))

        (this.holder.item as InputListItem<*>).hint.resolve(input.context).let(input::setHint)

        (this.holder.item as InputListItem<*>).title.resolve(input.context).let(input::setTitle)

        (this.holder.item as InputListItem<*>).background?.let {
            input.setInputBackground(it.toDrawable(input.context))
        }

        input.setInputValue((this.holder.item as InputListItem<*>).value)
    }
}
