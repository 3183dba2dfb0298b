/*
 * Extends EffektViewModel with a public CompositeDisposable for subclass subscriptions. The final
 * onCleared always runs parent cleanup before clearing the container.
 */
package com.privovik.squire.utils.mvu

import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.mvu.v2.Mut
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.Update2
import io.reactivex.disposables.CompositeDisposable

abstract class MigrationSimpleEffektViewModel<State, Msg, Deps : Any>(
    init: Upd<State, Msg, Deps>,
    update: Update2<Msg, State, Deps, Mut<State>>,
    dependencies: Deps,
) : EffektViewModel<State, Msg, Deps>(
    init,
    update,
    dependencies
) {

    val disposables: CompositeDisposable = CompositeDisposable()

    final override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
