/*
 * Declares the single call that consumers use to get keyboard updates.
 */
package com.privovik.squire.android.main

import io.reactivex.Observable

interface KeyboardUpdatesProvider {
    fun keyboardUpdates(): Observable<Boolean>
}
