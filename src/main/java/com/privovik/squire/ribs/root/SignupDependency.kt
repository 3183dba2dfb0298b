package com.privovik.squire.ribs.root

import com.privovik.squire.ribs.auth_flow.signup_flow.signup.Signup
import toothpick.Scope
import zr.e0_2

internal class SignupDependency(
    override val scope: Scope,
    private val interactor: RootInteractor
) : Signup.Dependency {

    /**
     * Always the shared e0_2.y value.
     */
    override val input: e0_2
        get() = e0_2.y

    /**
     * The output slot is backed by routerHandler, read on every access.
     */
    override val output: RootConsumer
        get() = interactor.routerHandler
}
