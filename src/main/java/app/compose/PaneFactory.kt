package app.compose

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.ScrollState

/**
 * Builds ScrollState with the fixed index on every call, so each call returns a new object.
 */
class PaneFactory(val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return ScrollState(this.index)
    }
}
