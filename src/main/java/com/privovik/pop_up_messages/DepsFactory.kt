/*
 * Builds PopUpMessagesHeadless.Deps for toothpick by fetching Inputs and Outputs from the scope it
 * is asked in. Every createInstance call constructs a new Deps.
 */
package com.privovik.pop_up_messages

import toothpick.Factory
import toothpick.Scope

// Looked up by name by toothpick
@Suppress("unused")
class `PopUpMessagesHeadless$Deps__Factory` : Factory<PopUpMessagesHeadless.Deps> {

    override fun createInstance(scope: Scope): PopUpMessagesHeadless.Deps {
        val targetScope = getTargetScope(scope)
        return PopUpMessagesHeadless.Deps(
            targetScope.getInstance(PopUpMessagesHeadless.Inputs::class.java),
            targetScope.getInstance(PopUpMessagesHeadless.Outputs::class.java)
        )
    }

    /**
     * The requesting scope itself is the target, so Inputs and Outputs are resolved from whichever
     * scope asks for Deps.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false
}
