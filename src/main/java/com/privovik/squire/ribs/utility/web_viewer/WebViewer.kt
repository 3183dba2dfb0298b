/*
 * Declares the web viewer's contract. Its one output is Close, sent to the dependency's
 * RootConsumer, and Customisation supplies WebViewerViewImpl's factory by default.
 */
package com.privovik.squire.ribs.utility.web_viewer

import com.badoo.ribs.core.Rib as RibInterface
import com.privovik.squire.ribs.root.RootConsumer
import io.reactivex.Observable

interface WebViewer : RibInterface {
    sealed class Input
    sealed class Output {
        object Close : Output()
    }

    interface Dependency {
        val navigator: Observable<Input>
        val router: RootConsumer
    }

    class Customisation(
        val viewFactory: WebViewerView.Factory = WebViewerViewImpl.Factory()
    )
}
