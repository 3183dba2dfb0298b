// Stand-in for badoo RIBs (com.badoo.ribs:ribs-base), not served: the business logic part of a RIB.
package com.badoo.ribs.clienthelper.interactor

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.core.view.RibView
import io.reactivex.disposables.Disposable

/**
 * Gets the node's lifecycle when the node attaches and the view's lifecycle each time a view is
 * made; [disposables] (the RIB's feature, mostly) are disposed when the node detaches.
 */
abstract class Interactor<V : RibView>(
    val buildParams: BuildParams,
    private val disposables: Disposable? = null
) {
    lateinit var node: Node
        internal set

    open fun onAttach(nodeLifecycle: Lifecycle) {}

    open fun onViewCreated(viewLifecycle: Lifecycle, view: V) {}

    open fun onViewDestroyed() {}

    open fun onDetach() {
        disposables?.dispose()
    }

    /** True when the back press was handled here. */
    open fun handleBackPress(): Boolean = false

    open fun onSaveInstanceState(outState: Bundle) {}

    @Suppress("UNCHECKED_CAST")
    internal fun dispatchViewCreated(viewLifecycle: Lifecycle, view: RibView) {
        onViewCreated(viewLifecycle, view as V)
    }
}
