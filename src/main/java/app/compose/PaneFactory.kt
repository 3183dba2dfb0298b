package app.compose

import kotlin.jvm.internal.Lambda
import app.compose.b3_2

/**
 * Builds b3_2 with the fixed index on every call, so each call returns a new object.
 */
class PaneFactory(val index: Int) : Lambda<Any?>(0), ws.a_2 {
    override fun invoke(): Any? {
        return b3_2(this.index)
    }
}
