/*
 * Node of the verification screen, built by VerifyCodeBuilder from a view factory and an
 * interactor, and typed as a SecondEditStep for the edit flow.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.verify_code

import android.view.ViewGroup
import com.privovik.squire.ribs.profile_flow.edit_flow.SecondEditStep
import com.privovik.squire.ribs.ui.SquireNode
import com.badoo.ribs.core.modality.BuildParams

class VerifyCodeNode(
    buildParams: BuildParams,
    viewFactory: ((ViewGroup) -> VerifyCodeView)?,
    interactor: VerifyCodeInteractor
) : SquireNode<VerifyCodeView>(
    buildParams = buildParams,
    viewFactory = viewFactory,
    interactor = interactor
), SecondEditStep
