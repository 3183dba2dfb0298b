package com.privovik.squire.ribs.utility.web_viewer

import jr.InputPasswordListener
import n9.BaseView
import n9.ViewFactory
import qr.ViewRenderer

interface WebViewerView : BaseView,
    InputPasswordListener<WebViewerView.Event>,
    ViewRenderer<WebViewerView.ViewModel> {
    /**
     * Close is the only event, and the interactor maps it to WebViewer.Output.Close.
     */
    sealed class Event {
        object Close : Event()
    }

    data class ViewModel(
        val title: String,
        val url: String
    )

    interface Factory : ViewFactory<WebViewerView>
}
