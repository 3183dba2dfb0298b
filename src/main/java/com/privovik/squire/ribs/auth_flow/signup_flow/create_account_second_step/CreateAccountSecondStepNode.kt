/*
 * Node for the second step that just forwards the build params, the optional view factory, the
 * router and the interactor to SquireNode. The type accepts a null view factory.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode

class CreateAccountSecondStepNode(
    buildParams: BuildParams,
    viewFactory: ((ViewGroup) -> CreateAccountSecondStepView)?,
    router: CreateAccountSecondStepRouter,
    interactor: CreateAccountSecondStepInteractor
) : SquireNode<CreateAccountSecondStepView>(
    buildParams = buildParams,
    viewFactory = viewFactory,
    router = router,
    interactor = interactor
)
