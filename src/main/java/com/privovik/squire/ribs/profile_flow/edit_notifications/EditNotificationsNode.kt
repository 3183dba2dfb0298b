/*
 * Combines the edit-notifications view factory and interactor into a node through SquireNode, and
 * adds no behaviour of its own.
 */
package com.privovik.squire.ribs.profile_flow.edit_notifications

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode

internal class EditNotificationsNode(
    buildParams: BuildParams,
    viewFactory: ((ViewGroup) -> EditNotificationsView)?,
    interactor: EditNotificationsInteractor
) : SquireNode<EditNotificationsView>(buildParams, viewFactory, null, interactor)
