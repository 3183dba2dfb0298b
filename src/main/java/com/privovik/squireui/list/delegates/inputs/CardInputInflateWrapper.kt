/*
 * Wraps an inflate function so it can be passed wherever a two-argument LayoutInflater and
 * ViewGroup factory returning a ViewBinding is expected, forwarding both arguments unchanged.
 */
package com.privovik.squireui.list.delegates.inputs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class CardInputInflateWrapper(
    private val inflate: (LayoutInflater, ViewGroup) -> ViewBinding,
) : Function2<LayoutInflater, ViewGroup, ViewBinding> {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): ViewBinding {
        return inflate.invoke(inflater, root)
    }

}
