package com.privovik.squire.ribs.root

import com.privovik.squire.ribs.profile_flow.profile.Profile
import toothpick.Scope
import zr.e0_2

internal class ProfileDependency(
    override val scope: Scope,
    private val interactor: RootInteractor
) : Profile.Dependency {

    /**
     * The rootDependency slot is backed by sessionHandler, read on every access.
     */
    override val rootDependency: RootConsumer
        get() = interactor.sessionHandler

    /**
     * Always the shared e0_2.y value.
     */
    override val events: e0_2
        get() = e0_2.y
}
