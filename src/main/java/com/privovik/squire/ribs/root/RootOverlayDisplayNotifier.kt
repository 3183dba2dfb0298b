package com.privovik.squire.ribs.root

import com.jakewharton.rxrelay2.PublishRelay as b_2

class RootOverlayDisplayNotifier {

    /**
     * True when an overlay enters, false when it leaves.
     */
    val notifier = b_2.create<Boolean>()
}
