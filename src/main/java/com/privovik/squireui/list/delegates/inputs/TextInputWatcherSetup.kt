/*
 * Builds a setup function that attaches a text watcher to the input inside a text input binding.
 * Only afterTextChanged reports, passing the bound item's id and the new text, or null.
 */
package com.privovik.squireui.list.delegates.inputs

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterViewHolder
import android.text.Editable
import android.text.TextWatcher
import com.privovik.squireui.databinding.ComponentItemInputTextBinding

/**
 * Reports every text change of the input together with the bound item's id.
 */
internal fun TextInputWatcherSetup(
    onInputChanged: (String, String?) -> Unit,
): (AdapterViewHolder<*, *>) -> Unit = { holder ->
    (holder.binding as ComponentItemInputTextBinding)
        .root
        .input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The item is read when the text changes, so a reused holder reports its current
                // item's id.
                val id = (holder.item as TextInputListItem).id
                val newText = s?.toString()
                onInputChanged(id, newText)
            }
        })
}
