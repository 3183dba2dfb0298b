/*
 * Builds the adapter delegate that inflates the score-button layout for each ButtonItem, shows its
 * id as text and reports taps through onClick.
 */
@file:JvmName("ButtonItemKt")

package com.privovik.surveys.steps

import com.privovik.features.surveys.databinding.ItemSurveyScoreButtonBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun surveyScoreButtonDelegate(
    onClick: (ButtonItem) -> Unit,
) = adapterDelegateViewBinding<ButtonItem, Any, ItemSurveyScoreButtonBinding>(
    { inflater, root -> ItemSurveyScoreButtonBinding.inflate(inflater, root, false) }
) {
    // The listener is set again on every bind, so a recycled view reports the item it currently
    // shows.
    bind {
        binding.root.setOnClickListener {
            onClick(item)
        }
        binding.label.text = item.id
    }
}
