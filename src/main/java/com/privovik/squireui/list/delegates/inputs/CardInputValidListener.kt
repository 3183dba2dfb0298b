/*
 * Listener that runs when the card view reports a validity change. It reads the current card value
 * through the holder's binding and passes that value to onCardValid when the callback is present.
 */
package com.privovik.squireui.list.delegates.inputs

import com.privovik.squireui.databinding.ComponentItemInputCardBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.stripe.android.model.CardParams

internal class CardInputValidListener(private val holder: AdapterDelegateViewBindingViewHolder<*, *>) :
    Function1<Boolean, Unit> {

    private val onCardValid: ((CardParams?) -> Unit)? = null

    override fun invoke(valid: Boolean) {
        val cardInput = (holder.binding as ComponentItemInputCardBinding).root
        val inputValue = cardInput.inputValue
        onCardValid?.invoke(inputValue)
    }
}
