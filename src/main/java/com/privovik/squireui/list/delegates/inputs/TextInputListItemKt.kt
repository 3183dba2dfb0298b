/*
 * The list delegate of TextInputListItem, joined from its pieces in this package: an editable SquireTextInput row
 * (InflateTextInputBinding, InstanceOfTextInput); TextInputBinder copies the item's title, hint, error and value onto
 * the input on each bind, and TextInputWatcherSetup hands each text change to onInputChanged with the item's id.
 */
package com.privovik.squireui.list.delegates.inputs

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.privovik.squireui.databinding.ComponentItemInputTextBinding
import com.privovik.squireui.list.SquireListItem

fun textInputListItemDelegate(onInputChanged: (String, String?) -> Unit) =
    adapterDelegateViewBinding<TextInputListItem, SquireListItem, ComponentItemInputTextBinding>(
        viewBinding = InflateTextInputBinding,
        on = InstanceOfTextInput,
        block = TextInputBinder(
            TextInputWatcherSetup(onInputChanged),
            NoOpUpdate,
            { TextInputRootView(it as ComponentItemInputTextBinding) },
            NoOpInit,
        ),
    )
