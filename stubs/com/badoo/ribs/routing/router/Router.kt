// Stand-in for badoo RIBs (com.badoo.ribs:ribs-base), not served: a RIB's back stack of configurations.
package com.badoo.ribs.routing.router

import android.os.Bundle
import android.os.Parcelable
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.modality.AncestryInfo
import com.badoo.ribs.core.modality.AttachMode
import com.badoo.ribs.core.modality.BuildContext
import com.badoo.ribs.core.modality.BuildParams
import com.badoo.ribs.routing.action.RoutingAction
import com.badoo.ribs.routing.transition.TransitionDirection
import com.badoo.ribs.routing.transition.TransitionElement
import com.badoo.ribs.routing.transition.TransitionHandler

/**
 * Keeps the back stack of configurations of one node. Permanent parts stay attached for the
 * node's whole life; of the back stack, the last content configuration and the overlays pushed on
 * top of it are active, and their child nodes are attached. [resolveConfiguration] tells what a
 * configuration builds.
 */
abstract class Router<C : Parcelable>(
    val buildParams: BuildParams,
    private val initialConfiguration: C,
    private val permanentParts: List<C> = emptyList(),
    private val transitionHandler: TransitionHandler? = null
) {
    private class Entry<C>(val configuration: C, val overlay: Boolean) {
        var action: RoutingAction? = null
        var nodes: List<Node> = emptyList()
        var hidden = false
    }

    lateinit var node: Node
        internal set

    private val permanent = mutableListOf<Entry<C>>()
    private val backStack = mutableListOf<Entry<C>>()

    /** The configurations on the back stack, oldest first. */
    val configurations: List<C> get() = backStack.map { it.configuration }

    abstract fun resolveConfiguration(configuration: C): RoutingAction

    internal fun onAttach() {
        if (permanent.isEmpty() && backStack.isEmpty()) {
            permanentParts.forEach { permanent += Entry(it, false).also(::activate) }
            push(initialConfiguration)
        }
    }

    internal fun onDetach() {
        backStack.asReversed().forEach(::deactivate)
        permanent.forEach(::deactivate)
    }

    fun push(configuration: C) {
        // A new content configuration hides what was active, overlays included: their nodes live on
        // without views until a pop shows them again
        activeEntries().forEach(::hide)
        backStack += Entry(configuration, false).also(::activate)
    }

    fun pushOverlay(configuration: C) {
        backStack += Entry(configuration, true).also(::activate)
    }

    fun replace(configuration: C) {
        // As RIBs' Replace: the configuration already on top stays, its nodes are not built again
        if (backStack.lastOrNull()?.configuration == configuration) return
        backStack.removeLastOrNull()?.let(::deactivate)
        push(configuration)
    }

    fun newRoot(configuration: C) {
        backStack.asReversed().forEach(::deactivate)
        backStack.clear()
        push(configuration)
    }

    fun popOverlay(): Boolean {
        val top = backStack.lastOrNull()
        if (top == null || !top.overlay) return false
        backStack.removeAt(backStack.lastIndex)
        deactivate(top)
        return true
    }

    /** False when only the first configuration is left: the press goes on to the parent. */
    fun popBackStack(): Boolean {
        if (backStack.size <= 1) return false
        val top = backStack.removeAt(backStack.lastIndex)
        deactivate(top)
        if (!top.overlay) activeEntries().forEach(::activate)
        return true
    }

    open fun onSaveInstanceState(outState: Bundle) {}

    private fun activeEntries(): List<Entry<C>> {
        val lastContent = backStack.indexOfLast { !it.overlay }
        return if (lastContent < 0) backStack.toList() else backStack.subList(lastContent, backStack.size).toList()
    }

    private fun activate(entry: Entry<C>) {
        if (entry.hidden) {
            entry.hidden = false
            entry.nodes.forEach { node.showChildNode(it) }
            transition(entry, TransitionDirection.ENTER)
        }
        if (entry.action != null) return
        val action = resolveConfiguration(entry.configuration)
        entry.action = action
        val buildContext = BuildContext(
            AncestryInfo.Child(node, entry.configuration),
            AttachMode.PARENT,
            null
        )
        entry.nodes = action.buildNodes(buildContext)
        entry.nodes.forEach { node.attachChildNode(it) }
        action.execute()
        transition(entry, TransitionDirection.ENTER)
    }

    private fun hide(entry: Entry<C>) {
        if (entry.action == null || entry.hidden) return
        transition(entry, TransitionDirection.EXIT)
        entry.nodes.forEach { node.hideChildNode(it) }
        entry.hidden = true
    }

    private fun deactivate(entry: Entry<C>) {
        val action = entry.action ?: return
        transition(entry, TransitionDirection.EXIT)
        action.cleanup()
        entry.nodes.forEach { node.detachChildNode(it) }
        entry.nodes = emptyList()
        entry.action = null
        entry.hidden = false
    }

    private fun transition(entry: Entry<C>, direction: TransitionDirection) {
        val handler = transitionHandler ?: return
        val elements = entry.nodes.mapNotNull { child ->
            child.view?.androidView?.let { TransitionElement(entry.configuration, direction, it) }
        }
        if (elements.isNotEmpty()) handler.onTransition(elements)
    }
}
