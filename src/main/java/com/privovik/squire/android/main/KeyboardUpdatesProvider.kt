/*
 * Declares the single call that consumers use to get keyboard updates.
 */
package com.privovik.squire.android.main

import zr.x0_2

interface KeyboardUpdatesProvider {
    fun keyboardUpdates(): x0_2<*>
}
