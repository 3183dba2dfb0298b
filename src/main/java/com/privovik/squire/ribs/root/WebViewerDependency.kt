package com.privovik.squire.ribs.root

import com.privovik.squire.ribs.utility.web_viewer.WebViewer
import zr.e0_2

/**
 * Takes no scope, unlike the other dependencies here.
 */
internal class WebViewerDependency(private val interactor: RootInteractor) :
    WebViewer.Dependency {

    /**
     * The router slot is backed by bookingHandler.
     */
    override val router: RootConsumer
        get() = interactor.bookingHandler

    override val navigator: e0_2
        get() = e0_2.y
}
