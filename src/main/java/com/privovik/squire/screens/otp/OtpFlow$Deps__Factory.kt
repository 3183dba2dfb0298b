package com.privovik.squire.screens.otp

import com.github.terrakok.cicerone.Router
import com.privovik.squire.screens.otp.data.OtpFlowArgs
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its binary name.
@Suppress("unused")
class `OtpFlow$Deps__Factory` : Factory<OtpFlow.Deps> {

    override fun createInstance(scope: Scope): OtpFlow.Deps {
        val targetScope = getTargetScope(scope)
        return OtpFlow.Deps(
            targetScope.getInstance(OtpFlowArgs::class.java),
            targetScope.getInstance(Router::class.java),
            // the router the flow sits on: its parent's (the flow's own scope binds the flow's router)
            targetScope.parentScope.getInstance(Router::class.java),
            targetScope.getInstance(OtpFlow.ParentListener::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false
}
