/*
 * Wraps a binding factory so it can be passed wherever an inflater-and-parent function returning a
 * ViewBinding is expected.
 */
package com.privovik.squireui.list.delegates.inputs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

internal class BindingInflater(
    private val create: (LayoutInflater, ViewGroup) -> ViewBinding,
) : (LayoutInflater, ViewGroup) -> ViewBinding {

    override fun invoke(
        inflater: LayoutInflater, parent: ViewGroup,
    ) = create(inflater, parent)
}
