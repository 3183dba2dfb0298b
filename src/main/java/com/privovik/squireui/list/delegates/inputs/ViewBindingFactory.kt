/*
 * Wraps a binding-creating lambda in a named function class; invoking it forwards the inflater and
 * parent to that lambda and returns its binding.
 */
package com.privovik.squireui.list.delegates.inputs

import androidx.viewbinding.ViewBinding

import android.view.LayoutInflater
import android.view.ViewGroup

class ViewBindingFactory<VB : ViewBinding>(
    private val factory: (inflater: LayoutInflater, root: ViewGroup) -> VB
) : (LayoutInflater, ViewGroup) -> VB {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): VB {
        return factory(inflater, root)
    }
}
