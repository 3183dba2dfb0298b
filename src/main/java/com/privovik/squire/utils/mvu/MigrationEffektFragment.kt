/*
 * Hosts a RIBs view inside an EffektFragment whose own render does nothing, so all drawing comes
 * from the view model's sideEffects feature. onCreateView builds the view from ribViewFactory with
 * initialInput. onViewCreated subscribes to sideEffects, maps each emitted state through renderer
 * and pushes the result into the view. It also reapplies the view's starting padding on inset
 * changes. Both subscriptions live in compositeDisposable, which is created per view and cleared
 * in onDestroyView; that method also drops ribView, so late emissions reach nothing.
 */
package com.privovik.squire.utils.mvu

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.squire.data.network.di.providers.InsetsNotifier
import io.reactivex.Observer
import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer as ViewRenderer
import com.privovik.common.logging.Logger
import javax.inject.Inject

abstract class MigrationEffektFragment<
        State,
        Msg,
        Deps : Any,
        RibViewDeps : Any,
        RibViewImpl,
        RibViewModel,
        FeatureWish : Any,
        FeatureAction : Any,
        FeatureEffect : Any,
        FeatureState : Any,
        FeatureNews : Any
        > : EffektFragment<State, Msg, Deps>()
        where
        RibViewImpl : BaseView,
        RibViewImpl : ViewRenderer<RibViewModel> {

    @Inject
    lateinit var insetsNotifier: InsetsNotifier

    protected var ribView: RibViewImpl? = null
    protected lateinit var compositeDisposable: CompositeDisposable

    abstract val renderer: (State) -> RibViewModel
    abstract val ribViewFactory: ViewFactory<Any?, RibViewImpl>
    abstract override val viewModel: MigrationEffektViewModel<
            State,
            Msg,
            Deps,
            FeatureWish,
            FeatureAction,
            FeatureEffect,
            FeatureState,
            FeatureNews
            >

    final override fun render(state: State) = Unit

    abstract val initialInput: Any?


    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast only checks that the factory returned a one-argument function; its parameter
        // and result types are not checked.
        @Suppress("UNCHECKED_CAST")
        val ribViewMaker = ribViewFactory(initialInput) as (ViewGroup) -> RibViewImpl

        // container!! throws if the fragment is attached without a parent container.
        val ribView = ribViewMaker(container!!)
        this.ribView = ribView
        return ribView.androidView
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created fresh for each view because onDestroyView clears the previous one. It is
        // lateinit, so onDestroyView would throw if it ran before this line.
        compositeDisposable = CompositeDisposable()
        viewModel.sideEffects.subscribe(object : Observer<Any> {
            override fun onNext(state: Any) {
                // The cast to State is unchecked, so a value of the wrong type only fails where
                // renderer uses it.
                @Suppress("UNCHECKED_CAST")
                ribView?.accept(renderer(state as State))
            }

            override fun onSubscribe(disposable: Disposable) {
                // Registering the subscription here is what lets onDestroyView dispose it.
                compositeDisposable.add(disposable)
            }

            override fun onError(e: Throwable) {
                // Errors are only logged; after onError the stream ends, and no further states are
                // rendered for this view.
                Logger.error(e)
            }

            override fun onComplete() = Unit
        })

        // Padding is captured once, before any inset emission, so later emissions reset the view
        // to these values instead of stacking on each other.
        val initialRect = requireView().run {
            Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        // distinctUntilChanged skips repeated equal inset values. Each distinct value reapplies
        // the saved padding; the emitted value itself is ignored.
        compositeDisposable.add(insetsNotifier.subject
            .distinctUntilChanged()
            .subscribe(
                {
                    ribView?.androidView?.setPadding(
                        initialRect.left,
                        initialRect.top,
                        initialRect.right,
                        initialRect.bottom
                    )
                },
                { Logger.error(it) }))
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        ribView = null
        compositeDisposable.clear()
    }
}
