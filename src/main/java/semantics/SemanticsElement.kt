/*
 * Wraps one semantics configuration as a modifier element. The constructor builds a single
 * SemanticsConfiguration, sets its merge and clear flags, and then runs the properties block on
 * it. The semanticsConfiguration override, equals and hashCode all read that same instance.
 */
package semantics

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsModifier
import java.util.concurrent.atomic.AtomicInteger

/**
 * Modifier element holding a [SemanticsConfiguration].
 *
 * @param properties Applied to the newly created [SemanticsConfiguration]
 */
internal class SemanticsElement(
    mergeDescendants: Boolean,
    clearSemantics: Boolean,
    properties: SemanticsConfiguration.() -> Unit,
    inspectorInfo: InspectorInfo.() -> Unit = NoInspectorInfo
) : InspectorValueInfo(inspectorInfo), SemanticsModifier {
    /**
     * The two flags are set before properties() runs, so the block sees them and can overwrite
     * them.
     */
    val configuration: SemanticsConfiguration = SemanticsConfiguration().also {
        it.isMergingSemanticsOfDescendants = mergeDescendants
        it.isClearingSemantics = clearSemantics
        it.properties()
    }

    override val semanticsConfiguration: SemanticsConfiguration get() = configuration

    /**
     * Two elements are equal exactly when their configurations are equal; the inspector info plays
     * no part, which keeps this consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SemanticsElement) return false
        if (configuration != other.configuration) return false

        return true
    }

    override fun hashCode(): Int {
        return configuration.hashCode()
    }

    companion object Empty {
        val idCounter = AtomicInteger(0)
    }
}
