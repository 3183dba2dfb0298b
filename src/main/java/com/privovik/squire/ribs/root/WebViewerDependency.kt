/*
 * Takes only the interactor, no scope, and routes WebViewer output to bookingHandler while giving
 * it an input stream that emits nothing.
 */
package com.privovik.squire.ribs.root

import com.privovik.squire.ribs.utility.web_viewer.WebViewer
import io.reactivex.Observable

internal class WebViewerDependency(private val interactor: RootInteractor) :
    WebViewer.Dependency {

    override val router: RootConsumer
        get() = interactor.bookingHandler

    override val navigator: Observable<WebViewer.Input>
        get() = Observable.empty()
}
