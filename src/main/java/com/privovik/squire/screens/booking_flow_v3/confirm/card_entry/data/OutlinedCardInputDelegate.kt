/*
 * Builds a list adapter delegate that renders an outlined card-entry row for
 * EditableCardInputListItem entries. Inflation checks that every required child view exists before
 * creating the binding. Creation then wires the card input's focus and validity listeners once.
 * Each bind fills the card fields from forcedStripeCardInfo when present, then copies the
 * InputListItem state (enabled, error, hint, title, background, value) onto the SquireCardInput.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.data

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.databinding.ItemOutlinedCardInputBinding
import com.privovik.squireui.inputs.SquireCardInput
import com.privovik.squireui.list.ItemChange
import com.privovik.squireui.list.delegates.inputs.InputListItem
import com.google.android.material.card.MaterialCardView
import com.stripe.android.model.CardParams

private fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemOutlinedCardInputBinding {
    // attachToRoot is false so the adapter, not the inflater, adds the row to the parent.
    val v = inflater.inflate(R.layout.item_outlined_card_input, parent, false)
    // Every view the layout requires must be present; the id of the first missing one is reported
    var missingId = R.id.amexIcon
    // missingId is reassigned before each lookup, so on failure it holds the id that was not
    // found; if mastercardIcon is absent, the message names mastercardIcon.
    if (v.findViewById<ImageView>(R.id.amexIcon) != null) {
        missingId = R.id.andMoreText
        if (v.findViewById<TextView>(R.id.andMoreText) != null) {
            missingId = R.id.mastercardIcon
            if (v.findViewById<ImageView>(R.id.mastercardIcon) != null) {
                missingId = R.id.squireCardInput
                val cardInput = v.findViewById<SquireCardInput>(R.id.squireCardInput)
                if (cardInput != null) {
                    missingId = com.google.firebase.R.id.title
                    if (v.findViewById<TextView>(com.google.firebase.R.id.title) != null) {
                        missingId = R.id.visaIcon
                        if (v.findViewById<ImageView>(R.id.visaIcon) != null) {
                            // The layout root must be a MaterialCardView; only the card input is
                            // passed into the binding alongside it.
                            return ItemOutlinedCardInputBinding(v as MaterialCardView, cardInput)
                        }
                    }
                }
            }
        }
    }
    val resourceName = v.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
}

@Suppress("unused")
fun outlinedCardInputDelegate(
    onValid: (CardParams?) -> Unit
) = adapterDelegateViewBinding<EditableCardInputListItem, Any, ItemOutlinedCardInputBinding>(
    ::inflateBinding,
    { i, _, _ -> i is EditableCardInputListItem },
    block = {
        // Focus is mirrored onto the card root's selected state so the outline can reflect it.
        binding.squireCardInput.onInputFocusChanged = { hasFocus ->
            binding.root.isSelected = hasFocus
        }

        // The listener's argument is ignored; onValid receives the input's current inputValue,
        // which may be null.
        binding.squireCardInput.setCardValidListener { _ ->
            onValid(binding.squireCardInput.inputValue)
        }

        onViewAttachedToWindow {}

        bind { payloads ->
            // The first payload, if present, has to be an ItemChange
            if (payloads.isNotEmpty()) payloads[0] as ItemChange
            (item as EditableCardInputListItem).let { item ->
                item.forcedStripeCardInfo?.let { data ->
                    binding.squireCardInput.setCardValue(expMonth = data.expMonth, expYear = data.expYear, cardNumber = data.number, cvcCode = data.cvc, postalCode = data.postalCode)
                }
            }
            binding.squireCardInput.apply {
                val item = item as InputListItem<*>
                val any = payloads.any()

                // Autofocus runs only on a full bind with no payloads, so partial updates do not
                // move focus.
                if (!any) {
                    if (item.isFocused) {
                        post {
                            focusInput()
                        }
                    }

                }

                isEnabled = item.isEnabled

                setError(item.error?.render(context)?.toString())
                setHint(item.hint.render(context).toString())
                setTitle(item.title.render(context).toString())
                item.background?.let { setInputBackground(it.toDrawable(context)) }
                // The item's inputValue is written last, after the forced card values.
                setInputValue(item.value as CardParams?)
            }
        }
    },
    layoutInflater = { LayoutInflater.from(it.context) }
)
