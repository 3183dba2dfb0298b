package com.privovik.squire.ribs.utility.web_viewer

import a9.Interactor
import androidx.lifecycle.m0_2
import rib.build.BuildParams
import dt.createDestroy
import dt.startStop
import e0.bindEvents
import jr.InputPasswordListener
import qr.ViewRenderer

class WebViewerInteractor(
    private val buildParams: BuildParams<WebViewerParams>,
    private val input: InputPasswordListener<WebViewer.Input>,
    private val output: ViewRenderer<WebViewer.Output>
) : Interactor<WebViewer.Input, WebViewer.Output, WebViewerView, WebViewerParams>(
    buildParams, null
) {

    override fun onViewCreated(lifecycle: m0_2, view: WebViewerView) {
        with(view) {
            val params = buildParams.content
            // Rendered once from the build params; the title and url never change afterwards.
            render(WebViewerView.ViewModel(title = params.title, url = params.url))
            // Events are bound only between start and stop, so a Close tapped while stopped never
            // reaches the output.
            lifecycle.startStop {
                bind((view to output).bindEvents { event ->
                    when (event) {
                        is WebViewerView.Event.Close -> WebViewer.Output.Close
                    }
                })
            }
        }
    }

    override fun onAttach(lifecycle: m0_2) {
        // Nothing is bound for the attached lifetime; all work is tied to the view.
        lifecycle.createDestroy {}
    }
}
