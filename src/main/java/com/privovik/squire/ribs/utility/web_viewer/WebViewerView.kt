/*
 * Defines the web viewer's view: it emits Close events, renders a title and a URL, and is created
 * by a factory that takes no dependencies.
 */
package com.privovik.squire.ribs.utility.web_viewer

import io.reactivex.ObservableSource as InputPasswordListener
import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory
import io.reactivex.functions.Consumer as ViewRenderer

interface WebViewerView : BaseView,
    InputPasswordListener<WebViewerView.Event>,
    ViewRenderer<WebViewerView.ViewModel> {
    sealed class Event {
        object Close : Event()
    }

    data class ViewModel(
        val title: String,
        val url: String
    )

    interface Factory : ViewFactory<Void?, WebViewerView>
}
