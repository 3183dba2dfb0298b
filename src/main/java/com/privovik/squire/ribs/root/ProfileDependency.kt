/*
 * Adapts RootInteractor to the Profile dependency with the shared scope and an events stream that
 * completes immediately without emitting.
 */
package com.privovik.squire.ribs.root

import com.privovik.squire.ribs.profile_flow.profile.Profile
import toothpick.Scope
import io.reactivex.Observable

internal class ProfileDependency(
    override val scope: Scope,
    private val interactor: RootInteractor
) : Profile.Dependency {

    /**
     * Reads interactor.sessionHandler on each access.
     */
    override val rootDependency: RootConsumer
        get() = interactor.sessionHandler

    /**
     * Always the empty observable.
     */
    override val events: Observable<Profile.Input>
        get() = Observable.empty()
}
