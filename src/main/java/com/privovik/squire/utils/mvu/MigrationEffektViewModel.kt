/*
 * Extends EffektViewModel with a CompositeDisposable and an abstract sideEffects feature whose
 * state stream the fragment renders. The final onCleared runs parent cleanup, clears disposables
 * and then disposes the feature, so the feature must not be used after clearing.
 */
package com.privovik.squire.utils.mvu

import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Mut
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.Update2
import io.reactivex.disposables.CompositeDisposable
import com.badoo.mvicore.feature.BaseFeature as FeatureStore

abstract class MigrationEffektViewModel<State, Msg, Deps : Any, FeatureWish : Any, FeatureAction : Any, FeatureEffect : Any, FeatureState : Any, FeatureNews : Any>(
    init: Upd<State, Msg, Deps>,
    update: Update2<Msg, State, Deps, Mut<State>>,
    dependencies: Deps,
) : EffektViewModel<State, Msg, Deps>(
    init,
    update,
    dependencies
) {

    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Supplied by subclasses; MigrationEffektFragment subscribes to it directly.
     */
    abstract val sideEffects: FeatureStore<FeatureWish, FeatureAction, FeatureEffect, FeatureState, FeatureNews>

    final override fun onCleared() {
        super.onCleared()
        disposables.clear()
        sideEffects.dispose()
    }
}
