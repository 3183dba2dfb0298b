/*
 * Puts the web viewer together: an interactor wired to the dependency's navigator and router, and
 * a node holding the default view factory.
 */
package com.privovik.squire.ribs.utility.web_viewer

import com.badoo.ribs.core.Node as RibNode
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.builder.Builder

class WebViewerBuilder(
    private val dependency: WebViewer.Dependency
) : Builder<WebViewer>(object : WebViewer {}) {

    override fun build(buildParams: BuildParams): RibNode {
        val customisation = WebViewer.Customisation()
        val interactor = WebViewerInteractor(
            buildParams, dependency.navigator, dependency.router
        )
        // The view factory takes no dependencies, so null is passed as its argument.
        return WebViewerNode(buildParams, customisation.viewFactory(null), interactor)
    }

}
