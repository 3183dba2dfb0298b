/*
 * Implemented by classes that expose a Toothpick Scope through a read-only property.
 */
package com.privovik.squire.android.app

import toothpick.Scope

interface CanProvideScope {
    val scope: Scope
}
