/*
 * Inflates the root layout and pads its content container for window insets. It places every child
 * RIB view into that container and shows or hides the ribRoot view from each ViewModel it
 * receives. Events are exposed through a PublishRelay supplied by delegation.
 */
package com.privovik.squire.ribs.root

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privovik.common.insets.BottomInsetConfig
import com.privovik.common.insets.InsetsConfig
import com.privovik.common.insets.TopInsetConfig
import com.privovik.common.insets.applyInsetsWithConfig
import com.privovik.squire.data.network.di.providers.InsetsNotifier
import com.privovik.squire.databinding.RibRootBinding
import io.reactivex.ObservableSource
import com.badoo.ribs.core.Node as RibNode
import com.jakewharton.rxrelay2.PublishRelay

class RootViewImpl(private val binding: RibRootBinding) :
    RootView,
    ObservableSource<RootView.Event> by PublishRelay.create() {

    /**
     * Cast once so androidView returns the same ViewGroup on every call.
     */
    private val rootLayout = binding.root as ViewGroup

    /**
     * Runs once per instance at construction, so the inset handling is set on rootContent before
     * any child view is placed there.
     */
    init {
        binding.rootContent.applyInsetsWithConfig(
            InsetsConfig(
                TopInsetConfig.paddingConfig,
                BottomInsetConfig.paddingWithAnimation
            )
        )
    }

    /**
     * GONE rather than INVISIBLE takes ribRoot out of layout, so it occupies no space; viewVisible
     * = false gives View.GONE.
     */
    override fun accept(vm: RootView.ViewModel) {
        binding.ribRoot.visibility = when {
            vm.viewVisible -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Every child node gets the same container whatever it is, so all children sit inside the
     * inset padding set in init.
     */
    override fun getParentViewForChild(child: RibNode): ViewGroup = binding.rootContent

    override val androidView: ViewGroup get() = rootLayout

    class Factory : RootView.Factory {

        /**
         * Returns a function that takes the parent ViewGroup; inflating with attachToParent false
         * uses the parent only for layout params and leaves attaching the view to the caller.
         */
        override fun invoke(deps: InsetsNotifier): (ViewGroup) -> RootViewImpl {
            return {
                val rootView = RootViewImpl(RibRootBinding.inflate(LayoutInflater.from(it.context), it, false))
                rootView
            }
        }
    }

}
