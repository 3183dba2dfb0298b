/*
 * The Profile RIB's node, which passes the build params, optional view factory, router and
 * interactor unchanged to SquireNode.
 */
package com.privovik.squire.ribs.profile_flow.profile

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams as RibNode
import com.privovik.squire.ribs.ui.SquireNode

class ProfileNode(
    buildParams: RibNode,
    viewFactory: ((ViewGroup) -> ProfileView)?,
    router: ProfileRouter,
    interactor: ProfileInteractor
) : SquireNode<ProfileView>(buildParams, viewFactory, router, interactor)
