/*
 * Returns a new random UUID in its string form on every invoke.
 */
package app.callbacks

import kotlin.jvm.functions.Function0 as Action
import java.util.UUID
import kotlin.jvm.internal.Lambda

object UuidGenerator : Lambda<Any>(0), Action<Any> {
    override operator fun invoke(): Any = UUID.randomUUID().toString()
}
