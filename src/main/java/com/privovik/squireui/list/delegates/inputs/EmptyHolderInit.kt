/*
 * Accepts a holder with any type arguments and leaves it unchanged.
 */
package com.privovik.squireui.list.delegates.inputs

/**
 * Default setup block that does nothing with the holder.
 */
class EmptyHolderInit : Function1<xj.a_2<*, *>, Unit> {

    override fun invoke(holder: xj.a_2<*, *>) {
    }
}
