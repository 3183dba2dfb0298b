package app.callbacks

import functions.Action
import java.util.UUID
import kotlin.jvm.internal.Lambda

object UuidGenerator : Lambda<Any>(0), Action {
    /**
     * A fresh random UUID string on every call.
     */
    override operator fun invoke(): Any = UUID.randomUUID().toString()
}
