/*
 * Shows a web page under a title bar with a close button. Construction sets up the WebView once:
 * transparent background, page fitted to the width, pinch zoom, and dark rendering that follows
 * the app's night mode. Each render sets the title and loads the URL. The close button pushes
 * Close into a relay that observers reach through subscribe.
 */
package com.privovik.squire.ribs.utility.web_viewer

import com.badoo.ribs.core.Node as RibNode
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_UNDEFINED
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.Q
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebSettings.FORCE_DARK_OFF
import android.webkit.WebSettings.FORCE_DARK_ON
import com.privovik.common.utils.context
import com.privovik.squire.databinding.RibWebViewerBinding
import com.privovik.squire.ribs.utility.web_viewer.WebViewerView.Event
import com.privovik.squire.ribs.utility.web_viewer.WebViewerView.ViewModel
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.Observer as PasswordWish
import io.reactivex.functions.Consumer as ViewRenderer

class WebViewerViewImpl(
    private val binding: RibWebViewerBinding
) : WebViewerView,
    InputPasswordListener<Event>,
    ViewRenderer<ViewModel> {

    /**
     * The one relay for view events; observers that subscribe late miss earlier taps.
     */
    private val presenter = ContainerFeature.create<Event>()

    override val androidView: ViewGroup = binding.root

    private val rootView: ViewGroup get() = androidView

    init {
        binding.run {
            buttonClose.setOnClickListener { presenter.accept(Event.Close) }

            content.apply {
                setBackgroundColor(0)
                settings.apply {
                    // Page starts zoomed out to fit the screen width, using the page's viewport
                    // meta tag.
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    setSupportZoom(true)
                    // Pinch zoom works, but the on-screen zoom buttons stay hidden.
                    setBuiltInZoomControls(true)
                    setDisplayZoomControls(false)
                    // Follow the app's night mode in the page content
                    if (SDK_INT >= Q) {
                        // Masking uiMode keeps only the night bits. YES turns forced dark on, NO
                        // or UNDEFINED turns it off, and any other value leaves the WebView's
                        // default.
                        when (binding.context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK) {
                            UI_MODE_NIGHT_YES -> forceDark = FORCE_DARK_ON
                            UI_MODE_NIGHT_UNDEFINED, UI_MODE_NIGHT_NO -> apply {
                                forceDark = FORCE_DARK_OFF
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each render reloads the URL, even when it equals the one already shown.
     */
    override fun accept(viewModel: ViewModel) {
        binding.title.text = viewModel.title
        binding.content.loadUrl(viewModel.url)
    }

    /**
     * Child views are placed directly in the root view.
     */
    override fun getParentViewForChild(child: RibNode): ViewGroup = rootView

    override fun subscribe(observer: PasswordWish<in WebViewerView.Event>) {
        presenter.subscribe(observer)
    }

    /**
     * Inflates the binding against the parent for layout parameters but does not attach it.
     */
    class Factory : WebViewerView.Factory {
        override fun invoke(deps: Void?): (ViewGroup) -> WebViewerView = {
            WebViewerViewImpl(
                RibWebViewerBinding.inflate(LayoutInflater.from(it.context), it, false)
            )
        }
    }

}
