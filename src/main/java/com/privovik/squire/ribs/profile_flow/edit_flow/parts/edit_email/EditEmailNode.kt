/*
 * Hosts the email rib's view factory and interactor in a SquireNode with null as the third
 * argument, and is typed as a FirstEditStep.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.profile_flow.edit_flow.FirstEditStep
import com.privovik.squire.ribs.ui.SquireNode

class EditEmailNode(
    buildParams: BuildParams,
    viewFactory: ((ViewGroup) -> EditEmailView)?,
    interactor: EditEmailInteractor,
) : SquireNode<EditEmailView>(
    buildParams,
    viewFactory,
    null,
    interactor
), FirstEditStep
