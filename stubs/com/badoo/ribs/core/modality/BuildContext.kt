// Stand-in for badoo RIBs (com.badoo.ribs:ribs-base), not served: what a builder is given to build a node.
package com.badoo.ribs.core.modality

import android.os.Bundle
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.Rib
import java.util.UUID

/** Where a node hangs in the tree: at the root, or under a parent node for one of its configurations. */
sealed class AncestryInfo {
    object Root : AncestryInfo()
    data class Child(val anchor: Node, val creatorConfiguration: Any?) : AncestryInfo()
}

/** PARENT: the parent attaches the child's view; EXTERNAL: someone else does. */
enum class AttachMode { PARENT, EXTERNAL }

class BuildContext(
    val ancestryInfo: AncestryInfo,
    val attachMode: AttachMode = AttachMode.PARENT,
    val savedInstanceState: Bundle?
) {
    companion object {
        fun root(savedInstanceState: Bundle?, attachMode: AttachMode = AttachMode.PARENT): BuildContext =
            BuildContext(AncestryInfo.Root, attachMode, savedInstanceState)
    }
}

/** The payload a builder was called with, its build context and the identifier of the node to build. */
class BuildParams(
    val payload: Any?,
    val buildContext: BuildContext,
    // A restored node keeps the identifier saved in its bundle
    val identifier: Rib.Identifier = Rib.Identifier(
        buildContext.savedInstanceState?.getSerializable(Rib.Identifier.KEY) as? UUID ?: UUID.randomUUID()
    )
) {
    val savedInstanceState: Bundle? get() = buildContext.savedInstanceState
}
