/*
 * Pushes global-position callbacks through a LayoutNode subtree. dispatchOnPositioned notifies the
 * node's own global-position-aware modifiers only when the node is idle and placed and has no
 * pending layout or measure. It then clears needsOnPositionedDispatch and recurses depth-first
 * into each child in order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package ui.layout

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.requireCoordinator
import androidx.compose.ui.layout.OnGloballyPositionedModifier
import androidx.compose.ui.Modifier.Node as ModifierNode

class PositionDispatcher {
    /**
     * Starts empty with room for 16 nodes, and entries may be null.
     */
    @JvmField
    val rootNodes: MutableVector<LayoutNode?> = MutableVector<LayoutNode?>(arrayOfNulls<LayoutNode>(16), 0)

    companion object {
        @JvmStatic
        @JvmName("dispatchOnPositioned")
        fun dispatchOnPositioned(node: LayoutNode) {
            // A node that is mid-layout or not yet placed skips its own callbacks but still has
            // its flag cleared and its children visited below.
            if (node.layoutDelegate.layoutState === LayoutNode.LayoutState.Idle && !node.layoutDelegate.layoutPending && !node.layoutDelegate.measurePending && node.isPlaced) {
                // Walk the node's modifier chain and notify every node of kind 256
                // (global-position-aware) of its new coordinates.
                var current: ModifierNode? = node.nodes.head
                // The head's aggregate set covers every node after it, so a clear 256 bit means
                // nothing in the chain needs notifying; the head is assumed non-null.
                if ((current!!.aggregateChildKindSet and 256) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 256) != 0 && current is GlobalPositionAwareModifierNode) {
                            val element = current as GlobalPositionAwareModifierNode
                            val coordinates = element.requireCoordinator(
                                Nodes.GlobalPositionAware
                            )
                            element.onGloballyPositioned(coordinates)
                        }
                        // Stops once no later node in the chain carries the bit.
                        if ((current.aggregateChildKindSet and 256) == 0) {
                            break
                        }
                        current = current.child
                    }
                }
            }
            node.needsOnPositionedDispatch = false
            val children = node._children
            val n = children.size
            // The loop reads buffer[0] before its bound check, so an empty child list must not
            // enter it.
            if (n > 0) {
                // content can be longer than size; only the first n slots are visited, and each is
                // assumed non-null.
                val buffer = children.content
                var i = 0
                while (true) {
                    dispatchOnPositioned(buffer[i]!!)
                    i++
                    if (i >= n) {
                        break
                    }
                }
            }
        }
    }
}
