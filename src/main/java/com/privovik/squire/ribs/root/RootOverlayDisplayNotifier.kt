package com.privovik.squire.ribs.root

import com.jakewharton.rxrelay2.PublishRelay as b_2

class RootOverlayDisplayNotifier {

    /**
     * Parameterised with Unit, so only the occurrence itself is carried.
     */
    val notifier = b_2<Unit>()
}
