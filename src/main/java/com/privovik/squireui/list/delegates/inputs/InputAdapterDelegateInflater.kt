/*
 * Wraps a two-argument binding factory as a function object; invoking it passes the inflater and
 * parent straight to the stored block and returns whatever ViewBinding the block creates.
 */
package com.privovik.squireui.list.delegates.inputs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.jvm.internal.Lambda

public class InputAdapterDelegateInflater(block: (LayoutInflater, ViewGroup) -> ViewBinding) :
        Lambda<ViewBinding>(2), (LayoutInflater, ViewGroup) -> ViewBinding {

    @Suppress("RedundantVisibilityModifier")
    public val block: (LayoutInflater, ViewGroup) -> ViewBinding

    init {
        this.block = block
    }

    override fun invoke(inflater: LayoutInflater,
                        root: ViewGroup): ViewBinding {
        // Whether the new view is attached to root is left entirely to block.
        return this.block.invoke(inflater, root)
    }
}
