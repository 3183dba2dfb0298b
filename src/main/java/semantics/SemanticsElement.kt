package semantics

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.c2_2
import androidx.compose.ui.platform.f2_2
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
    inspectorInfo: InspectorInfo.() -> Unit = c2_2.a
) : f2_2(inspectorInfo), SemanticsModifier {
    /**
     * Built once, at construction. properties runs after both flags are set, so it can read or
     * overwrite them.
     */
    val configuration: SemanticsConfiguration = SemanticsConfiguration().also {
        it.mergeDescendants = mergeDescendants
        it.clearSemantics = clearSemantics
        it.properties()
    }

    /**
     * Equality and hash depend only on configuration, so the flags count only through it.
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
