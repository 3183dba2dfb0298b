/*
 * The phone-editing RIB node: a SquireNode over EditPhoneView, driven by EditPhoneInteractor and
 * marked as a FirstEditStep of the edit flow.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone

import android.view.ViewGroup
import com.privovik.squire.ribs.profile_flow.edit_flow.FirstEditStep
import com.privovik.squire.ribs.ui.SquireNode
import com.badoo.ribs.core.modality.BuildParams

class EditPhoneNode(
    buildParams: BuildParams,
    viewFactory: ((ViewGroup) -> EditPhoneView)?,
    interactor: EditPhoneInteractor,
) : SquireNode<EditPhoneView>(buildParams, viewFactory, null, interactor), FirstEditStep
