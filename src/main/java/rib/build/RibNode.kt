package rib.build

import core.Identifier
import identity.IdentifierSource
import java.util.UUID

/**
 * The identifier defaults to the UUID under "rib.uuid" in the bundle, so a restored node keeps its
 * identity.
 */
class RibNode(
    val content: Any?,
    val buildContext: BuildContext,
    // Reuses the UUID saved in the bundle, or creates a new one
    val identifier: Identifier = Identifier(
        IdentifierSource(),
        buildContext.bundle?.getSerializable("rib.uuid") as? UUID ?: UUID.randomUUID()
    )
) {

    companion object
}
