/*
 * Gives the delegate a LayoutInflater from the parent's context, so rows inflate with that
 * context's theme and resources.
 */
package com.privovik.squireui.list.delegates.inputs

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Delegate LayoutInflater for [DurationInputListItem].
 */
internal class DurationInputListItemInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
