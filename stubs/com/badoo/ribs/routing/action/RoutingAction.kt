// Stand-in for badoo RIBs (com.badoo.ribs:ribs-base), not served: what a router does for one configuration.
package com.badoo.ribs.routing.action

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.modality.BuildContext

/**
 * A router resolves each configuration to one of these: the child nodes it builds (attached while
 * the configuration is active) and what it runs on activation and when it is left.
 */
interface RoutingAction {

    fun buildNodes(buildContext: BuildContext): List<Node> = emptyList()

    fun execute() {}

    fun cleanup() {}

    companion object {
        fun noop(): RoutingAction = NoopRoutingAction()

        fun attach(factory: (BuildContext) -> Node): RoutingAction = AttachRibRoutingAction(factory)
    }
}

/** Nothing to build, nothing to run. */
class NoopRoutingAction : RoutingAction

/** Builds one child node from the build context the router gives it. */
class AttachRibRoutingAction(private val factory: (BuildContext) -> Node) : RoutingAction {
    override fun buildNodes(buildContext: BuildContext): List<Node> = listOf(factory(buildContext))
}
