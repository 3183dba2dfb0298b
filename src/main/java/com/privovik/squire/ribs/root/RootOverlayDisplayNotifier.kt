package com.privovik.squire.ribs.root

import com.jakewharton.rxrelay2.PublishRelay

class RootOverlayDisplayNotifier {

    /**
     * True when an overlay enters, false when it leaves.
     */
    val notifier = PublishRelay.create<Boolean>()
}
