/*
 * Declares the password-entry node, a SquireNode over InputPasswordView built without a router and
 * also typed as the profile edit flow's SecondEditStep.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.input_password

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.profile_flow.edit_flow.SecondEditStep
import com.privovik.squire.ribs.ui.SquireNode

class InputPasswordNode(
    buildParams: BuildParams,
    viewFactory: (ViewGroup) -> InputPasswordView,
    interactor: InputPasswordInteractor
) : SquireNode<InputPasswordView>(
    buildParams = buildParams,
    viewFactory = viewFactory,
    router = null,
    interactor = interactor
), SecondEditStep
