/*
 * Maps a parent ViewGroup to a LayoutInflater built from that parent's context, so inflation uses
 * the same context as the list.
 */
package com.privovik.squireui.list.delegates.inputs

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda

@Suppress("RedundantVisibilityModifier")
public object InlinedBindingDelegate2 : Lambda<LayoutInflater>(1), (ViewGroup) -> LayoutInflater {

    override fun
            invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
