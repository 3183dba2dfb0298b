// Stand-in for badoo RIBs (com.badoo.ribs:ribs-base), not served: a node of the RIB tree.
package com.badoo.ribs.core

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.badoo.ribs.clienthelper.interactor.Interactor
import com.badoo.ribs.core.modality.AttachMode
import com.badoo.ribs.core.modality.BuildContext
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.routing.router.Router

/**
 * Holds one RIB's router, interactor and (when it has one) view, and its child nodes.
 *
 * The node's lifecycle runs from [prepare] (created) to [destroy]; its view's lifecycle from
 * [attach] to [detachView]. The host forwards start/resume/pause/stop, and each node passes them on
 * to its children, so a child attached later catches up with its parent's state.
 */
open class Node(
    val buildParams: BuildParams,
    private val viewFactory: ((ViewGroup) -> RibView?)?,
    val router: Router<*>?,
    val interactor: Interactor<*>,
    val plugins: Set<Any> = emptySet()
) : LifecycleOwner {

    val buildContext: BuildContext get() = buildParams.buildContext
    val identifier: Rib.Identifier get() = buildParams.identifier

    var parent: Node? = null
        private set

    /** The RIB its builder built it as (set by [com.badoo.ribs.builder.Builder.build]). */
    var rib: Rib? = null
        internal set

    private val _children = mutableListOf<Node>()
    val children: List<Node> get() = _children

    var view: RibView? = null
        private set

    private var parentViewGroup: ViewGroup? = null

    @Suppress("LeakingThis")
    private val nodeLifecycle = LifecycleRegistry.createUnsafe(this)
    private var viewLifecycle: LifecycleRegistry? = null

    /** The state the host asked for (started, resumed, …); the node and its view follow it. */
    private var hostState: Lifecycle.State = Lifecycle.State.CREATED

    init {
        interactor.node = this
        router?.node = this
    }

    override val lifecycle: Lifecycle get() = nodeLifecycle

    val isAttached: Boolean get() = nodeLifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

    val isViewAttached: Boolean get() = view != null

    /** Creates the node: the interactor is attached and the router builds its first children. */
    fun prepare() {
        if (isAttached || nodeLifecycle.currentState == Lifecycle.State.DESTROYED) return
        nodeLifecycle.currentState = Lifecycle.State.CREATED
        interactor.onAttach(nodeLifecycle)
        router?.onAttach()
        nodeLifecycle.currentState = hostState
    }

    /** Makes the view in [parentViewGroup] (for RIBs with one) and attaches the children's views. */
    fun attach(parentViewGroup: ViewGroup) {
        prepare()
        attachToView(parentViewGroup)
    }

    fun attachToView(parentViewGroup: ViewGroup) {
        if (this.parentViewGroup != null) return
        this.parentViewGroup = parentViewGroup
        val made = viewFactory?.invoke(parentViewGroup)
        if (made != null) {
            view = made
            parentViewGroup.addView(made.androidView)
            val registry = LifecycleRegistry.createUnsafe(this)
            registry.currentState = Lifecycle.State.CREATED
            viewLifecycle = registry
            interactor.dispatchViewCreated(registry, made)
            registry.currentState = hostState
        }
        _children.forEach { attachChildView(it) }
    }

    fun detachView() {
        val parentViewGroup = parentViewGroup ?: return
        _children.forEach { it.detachView() }
        view?.let { parentViewGroup.removeView(it.androidView) }
        viewLifecycle?.let {
            it.currentState = Lifecycle.State.DESTROYED
            interactor.onViewDestroyed()
        }
        viewLifecycle = null
        view = null
        this.parentViewGroup = null
    }

    fun destroy() {
        if (!isAttached) return
        detachView()
        router?.onDetach()
        _children.toList().forEach { detachChildNode(it) }
        nodeLifecycle.currentState = Lifecycle.State.DESTROYED
        interactor.onDetach()
    }

    fun attachChildNode(child: Node) {
        _children += child
        child.parent = this
        child.hostState = hostState
        child.prepare()
        if (parentViewGroup != null) attachChildView(child)
    }

    fun detachChildNode(child: Node) {
        child.destroy()
        _children -= child
        child.parent = null
    }

    /** A child of a back-stack entry hidden by a push: its view goes, the node lives on (created). */
    fun hideChildNode(child: Node) {
        child.detachView()
        _children -= child
        child.moveTo(Lifecycle.State.CREATED)
    }

    /** Brings back a child hidden by [hideChildNode]. */
    fun showChildNode(child: Node) {
        _children += child
        child.moveTo(hostState)
        if (parentViewGroup != null) attachChildView(child)
    }

    private fun attachChildView(child: Node) {
        if (child.buildContext.attachMode != AttachMode.PARENT) return
        val container = view?.getParentViewForChild(child) ?: parentViewGroup ?: return
        child.attachToView(container)
    }

    /** Children first (the last attached first), then the interactor, then the router's back stack. */
    open fun handleBackPress(): Boolean =
        _children.asReversed().any { it.handleBackPress() } ||
            interactor.handleBackPress() ||
            (router?.popBackStack() ?: false)

    fun onStart() = moveTo(Lifecycle.State.STARTED)

    fun onResume() = moveTo(Lifecycle.State.RESUMED)

    fun onPause() = moveTo(Lifecycle.State.STARTED)

    fun onStop() = moveTo(Lifecycle.State.CREATED)

    private fun moveTo(state: Lifecycle.State) {
        hostState = state
        if (isAttached) nodeLifecycle.currentState = state
        viewLifecycle?.currentState = state
        _children.forEach { it.moveTo(state) }
    }

    open fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(Rib.Identifier.KEY, identifier.uuid)
        interactor.onSaveInstanceState(outState)
        router?.onSaveInstanceState(outState)
    }
}
