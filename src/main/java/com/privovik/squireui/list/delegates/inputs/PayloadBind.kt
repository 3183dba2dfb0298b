/*
 * Rebinds an input row from a payload list: runs the supplied bind function, then copies the
 * InputListItem's state onto the input view that the selector picks from the binding.
 */
package com.privovik.squireui.list.delegates.inputs

import androidx.viewbinding.ViewBinding

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

import com.privovik.squireui.inputs.SquireInput
import com.privovik.squireui.list.ItemChange

class PayloadBind<VB : ViewBinding>(
    private val bind: Function2<AdapterDelegateViewBindingViewHolder<*, VB>, ItemChange?, Unit>,
    private val holder: AdapterDelegateViewBindingViewHolder<*, VB>,
    private val inputSelector: Function1<VB, SquireInput<*>>
) : Function1<List<Any>, Unit> {

    override fun invoke(payloads: List<Any>) {
        // Only the first payload is read, and it must be an ItemChange or the cast throws; an
        // empty list means a full bind, so [] leads to bind(holder, null).
        val change = if (payloads.isNotEmpty()) payloads[0] as ItemChange else null
        bind(holder, change)
        with(inputSelector(holder.binding)) {
            val item = holder.item as InputListItem<*>
            // Focus is only requested on a full bind, not on partial payload updates.
            if (payloads.isEmpty() && item.isFocused) {
                post(FocusRunnable(this))
            }

            isEnabled = item.isEnabled
            // An item without an error sets error to null, which replaces any earlier error text.
            setError(item.error?.resolve(context))
            setHint(item.hint.resolve(context))
            setTitle(item.title.resolve(context))
            // A null background skips this block, so the input keeps whatever background it
            // already had.
            item.background?.apply {
                setInputBackground(toDrawable(context))
            }
            @Suppress("UNCHECKED_CAST")
            (this as SquireInput<Any?>).setInputValue(item.value)
        }
    }
}
