package app.compose

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.ScrollState as b3_2

/**
 * Builds b3_2 with the fixed index on every call, so each call returns a new object.
 */
class PaneFactory(val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return b3_2(this.index)
    }
}
