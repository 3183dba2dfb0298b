/*
 * Implements a Throwable callback that ignores its argument and does nothing.
 */
package com.privovik.common.trymonad

private class DoOnLambda : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
