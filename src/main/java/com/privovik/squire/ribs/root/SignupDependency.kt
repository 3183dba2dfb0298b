/*
 * Adapts RootInteractor to Signup: the input stream completes with no items and outputs go to the
 * interactor.
 */
package com.privovik.squire.ribs.root

import com.privovik.squire.ribs.auth_flow.signup_flow.signup.Signup
import toothpick.Scope
import io.reactivex.Observable

internal class SignupDependency(
    override val scope: Scope,
    private val interactor: RootInteractor
) : Signup.Dependency {

    /**
     * Always the empty observable.
     */
    override val input: Observable<Signup.Input>
        get() = Observable.empty()

    /**
     * Delegates to interactor.routerHandler on each read.
     */
    override val output: RootConsumer
        get() = interactor.routerHandler
}
