/*
 * Shows one web page and reports when the user closes it. When the view is created, the interactor
 * reads the title and URL from the build payload and renders them once. While the view lifecycle
 * is started, view events are mapped to WebViewer outputs and sent to the router consumer.
 */
package com.privovik.squire.ribs.utility.web_viewer

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.using as bindEvents
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.functions.Consumer as ViewRenderer

class WebViewerInteractor(
    buildParams: BuildParams,
    private val input: InputPasswordListener<WebViewer.Input>,
    private val output: ViewRenderer<in WebViewer.Output>
) : Interactor<WebViewerView>(
    buildParams, null
) {

    override fun onViewCreated(lifecycle: Lifecycle, view: WebViewerView) {
        with(view) {
            // The payload must be a WebViewerParams; the cast throws if it is missing or of
            // another type, so callers must build this node with one.
            val params = buildParams.payload as WebViewerParams
            accept(WebViewerView.ViewModel(title = params.title, url = params.url))
            // The binding is active only between start and stop, so a Close tapped while stopped
            // is not forwarded.
            lifecycle.startStop {
                bind((view to output).bindEvents { event ->
                    when (event) {
                        is WebViewerView.Event.Close -> WebViewer.Output.Close
                    }
                })
            }
        }
    }

    override fun onAttach(lifecycle: Lifecycle) {
        lifecycle.createDestroy {}
    }
}
