/*
 * Node for the edit-password rib. It passes the builder's view factory and interactor to
 * SquireNode with null as the third argument, and it also implements FirstEditStep.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.profile_flow.edit_flow.FirstEditStep
import com.privovik.squire.ribs.ui.SquireNode
import kotlin.Function1

internal class EditPasswordNode(
    buildParams: BuildParams,
    viewFactory: Function1<ViewGroup, EditPasswordView>?,
    interactor: EditPasswordInteractor
) : SquireNode<EditPasswordView>(
    buildParams,
    viewFactory,
    null,
    interactor
), FirstEditStep
