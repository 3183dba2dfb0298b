/*
 * Adds an extension that pops the back stack until it returns false, then the overlays until that
 * returns false, and one that gives the rib of a node's last child.
 */
package com.privovik.squire.utils

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.Rib
import com.badoo.ribs.routing.router.Router

fun Router<*>.closeRibsFlow() {
    while (popBackStack()) Unit

    while (popOverlay()) Unit
}

fun Node.contentOf(): Rib? = children.lastOrNull()?.rib
