/*
 * Hosts a RIBs view inside an EffektFragment with no rendering stream. render does nothing, and
 * the view is built from ribViewFactory with null input. onViewCreated applies top padding and
 * animated bottom padding for window insets to the view, then creates compositeDisposable for
 * subclasses. onDestroyView clears that container and drops the view reference.
 */
package com.privovik.squire.utils.mvu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privovik.common.insets.BottomInsetConfig
import com.privovik.common.insets.InsetsConfig
import com.privovik.common.insets.TopInsetConfig
import com.privovik.common.insets.applyInsetsWithConfig
import com.privovik.common.presentation.fragments.EffektFragment
import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer as ViewRenderer

abstract class MigrationSimpleEffektFragment<
        State,
        Msg,
        Deps : Any,
        RibViewImpl,
        RibViewModel
        > : EffektFragment<State, Msg, Deps>()
        where
        RibViewImpl : BaseView,
        RibViewImpl : ViewRenderer<RibViewModel> {

    private var ribView: BaseView? = null
    protected lateinit var compositeDisposable: CompositeDisposable

    abstract val ribViewFactory: ViewFactory<Any?, RibViewImpl>

    final override fun render(state: State) = Unit

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        val ribViewMaker = ribViewFactory(null) as (ViewGroup) -> RibViewImpl

        // container!! throws if the fragment is attached without a parent container.
        val ribView = ribViewMaker(container!!)
        this.ribView = ribView
        return ribView.androidView
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe only because onCreateView has already set ribView; the !! throws if that step did
        // not happen.
        val ribView = ribView!!.androidView
        ribView.applyInsetsWithConfig(
            InsetsConfig(
                TopInsetConfig.paddingConfig,
                BottomInsetConfig.paddingWithAnimation,
            )
        )
        // Subclasses may add to compositeDisposable only after this line runs, since it is
        // lateinit until then.
        compositeDisposable = CompositeDisposable()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        ribView = null
        compositeDisposable.clear()
    }
}
