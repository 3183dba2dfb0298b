/*
 * Ties the web viewer's view factory and interactor into a SquireNode with no child plugins
 * argument.
 */
package com.privovik.squire.ribs.utility.web_viewer

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode

class WebViewerNode(
    buildParams: BuildParams,
    viewFactory: ((ViewGroup) -> WebViewerView)?,
    interactor: WebViewerInteractor
) : SquireNode<WebViewerView>(buildParams, viewFactory, null, interactor)
