package com.privovik.squireui.list.delegates.inputs

/**
 * Tells whether an adapter item is handled by the text input delegate.
 */
internal val InstanceOfTextInput = { item: Any?, _: List<Any>, _: Int -> item is TextInputListItem }
