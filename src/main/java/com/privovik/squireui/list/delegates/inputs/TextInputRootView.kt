package com.privovik.squireui.list.delegates.inputs

import com.privovik.squireui.databinding.ComponentItemInputTextBinding

/**
 * Returns the input view that forms the root of the binding.
 */
internal val TextInputRootView = { binding: ComponentItemInputTextBinding ->
    binding.root
}
