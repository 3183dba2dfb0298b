// Stand-in for badoo RIBs (com.badoo.ribs:ribs-base), not served: builds a RIB's node.
package com.badoo.ribs.builder

import com.badoo.ribs.core.Node
import com.badoo.ribs.core.Rib
import com.badoo.ribs.core.modality.BuildContext
import com.badoo.ribs.core.modality.BuildParams

/**
 * A RIB's builder: [build] is given the build context (and the payload, for RIBs that take one),
 * and the subclass wires interactor, router and node from [BuildParams].
 */
abstract class Builder<T : Rib>(val rib: T) {

    fun build(buildContext: BuildContext, payload: Any? = null): Node =
        build(BuildParams(payload, buildContext)).also { it.rib = rib }

    protected abstract fun build(buildParams: BuildParams): Node
}
