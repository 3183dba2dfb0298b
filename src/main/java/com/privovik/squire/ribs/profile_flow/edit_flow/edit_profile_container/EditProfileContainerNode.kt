/*
 * Adds no behaviour to SquireNode and only fixes its view, router and interactor types to this
 * container's.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode

class EditProfileContainerNode(
    buildParams : BuildParams,
    viewFactory : ((ViewGroup) -> EditProfileContainerView)?,
    router : EditProfileContainerRouter,
    interactor : EditProfileContainerInteractor
) : SquireNode<EditProfileContainerView>(
    buildParams,
    viewFactory,
    router,
    interactor
)
