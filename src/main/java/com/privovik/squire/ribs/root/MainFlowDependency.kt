/*
 * Adapts RootInteractor to MainFlow: signUpHandler becomes the root consumer and mainFlowRelay the
 * navigation relay, each fetched from the interactor whenever read.
 */
package com.privovik.squire.ribs.root

import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlow
import com.jakewharton.rxrelay2.Relay
import toothpick.Scope

internal class MainFlowDependency(
    override val scope: Scope,
    private val interactor: RootInteractor
) : MainFlow.Dependency {

    override val rootConsumer: RootConsumer
        get() = interactor.signUpHandler

    override val navigation: Relay<MainFlow.Input>
        get() = interactor.mainFlowRelay

}
