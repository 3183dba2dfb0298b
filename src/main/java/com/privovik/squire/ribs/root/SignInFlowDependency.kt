package com.privovik.squire.ribs.root

import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlow
import io.reactivex.functions.Consumer
import toothpick.Scope
import io.reactivex.Observable

internal class SignInFlowDependency(
    override val scope: Scope,
    private val interactor: RootInteractor
) : SignInFlow.Dependency {

    /**
     * The output slot is backed by auth401Handler, read on every access.
     */
    override val output: Consumer<in SignInFlow.Output>
        get() = interactor.auth401Handler

    /**
     * Always the empty observable.
     */
    override val input: Observable<SignInFlow.Input>
        get() =   Observable.empty()
}
