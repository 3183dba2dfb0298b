package com.privovik.squire.ribs.root

import dk.b_2

class RootOverlayDisplayNotifier {

    /**
     * Parameterised with Unit, so only the occurrence itself is carried.
     */
    val notifier = b_2<Unit>()
}
