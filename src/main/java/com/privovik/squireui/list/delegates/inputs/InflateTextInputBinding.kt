/*
 * Inflates the text input row's view binding from a layout inflater and its parent view group.
 */
package com.privovik.squireui.list.delegates.inputs

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privovik.squireui.databinding.ComponentItemInputTextBinding

internal val InflateTextInputBinding = { inflater: LayoutInflater, parent: ViewGroup ->
    ComponentItemInputTextBinding.inflate(inflater, parent)
}
