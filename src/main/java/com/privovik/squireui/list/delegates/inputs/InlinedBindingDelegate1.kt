/*
 * A predicate over an item, the whole item list and a position; invoking this standalone form
 * always throws UnsupportedOperationException.
 */
package com.privovik.squireui.list.delegates.inputs

import kotlin.jvm.internal.Lambda

public class InlinedBindingDelegate1 : Lambda<Boolean>(3), (Any?, List<*>, Int) -> Boolean {

    // The item type check needs the reified item type, so it only works inlined.
    override fun invoke(item: Any?,
                        items: List<*>,
                        position: Int): Boolean {
        throw UnsupportedOperationException()
    }
}
