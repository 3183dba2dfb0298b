/*
 * The list delegate of TextLabelInputListItem: a SquireTextLabelInput row showing the item's title,
 * hint, value, error and icon. A click on the row hands the shown value to onValueChanged.
 */
package com.privovik.squireui.list.delegates.inputs

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.privovik.squireui.databinding.ComponentItemInputTextLabelBinding
import com.privovik.squireui.list.SquireListItem

fun textLabelInputListItemDelegate(onValueChanged: (String) -> Unit) =
    adapterDelegateViewBinding<TextLabelInputListItem, SquireListItem, ComponentItemInputTextLabelBinding>(
        viewBinding = InflateTextLabelInput()
    ) {
        binding.textLabelInput.setOnClickListener {
            onValueChanged(binding.textLabelInput.inputValue?.resolve(context)?.toString().orEmpty())
        }
        bind {
            with(binding.textLabelInput) {
                isEnabled = item.isEnabled
                setError(item.error?.resolve(context)?.toString())
                setHint(item.hint.resolve(context).toString())
                setTitle(item.title.resolve(context).toString())
                setIcon(item.icon?.toDrawable(context))
                setInputValue(item.value)
            }
        }
    }
