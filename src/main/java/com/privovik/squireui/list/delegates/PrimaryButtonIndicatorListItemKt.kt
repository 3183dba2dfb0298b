/*
 * Builds a list delegate drawing a PrimaryButtonIndicatorListItem as a button beside an indicator,
 * and each bind copies the title, enabled state and loading flag onto them.
 */
package com.privovik.squireui.list.delegates

import com.privovik.squireui.databinding.ComponentPrimaryButtonIndicatorBinding
import com.privovik.squireui.list.SquireListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun primaryButtonIndicatorItemDelegate(onClick: (Any) -> Unit) = adapterDelegateViewBinding<PrimaryButtonIndicatorListItem, SquireListItem, ComponentPrimaryButtonIndicatorBinding>(
    viewBinding = { inflater, root ->
        ComponentPrimaryButtonIndicatorBinding.inflate(inflater, root, false)
    }
) {
    // Set once per holder, but it reads item only on click, so it reports the row bound at that
    // moment.
    binding.button.setOnClickListener { onClick.invoke(item) }
    bind {
        binding.button.setText(item.title)
        binding.button.isEnabled = item.isEnabled

        binding.indicator.setLoading(item.loading)
    }
}
