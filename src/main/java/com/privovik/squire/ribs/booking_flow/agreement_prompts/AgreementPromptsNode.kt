/*
 * Assembles the agreement-prompts node by passing its build params, optional view factory, router
 * and interactor unchanged to SquireNode, adding no behaviour of its own.
 */
package com.privovik.squire.ribs.booking_flow.agreement_prompts

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode

class AgreementPromptsNode(
    buildParams: BuildParams,
    viewFactory: ((ViewGroup) -> AgreementPromptsView)?,
    router: AgreementPromptsRouter,
    interactor: AgreementPromptsInteractor
) : SquireNode<AgreementPromptsView>(
    buildParams,
    viewFactory,
    router,
    interactor
)
