/*
 * Node for the picture chooser. It passes the build params, optional view factory, router and
 * interactor unchanged to SquireNode.
 */
package com.privovik.squire.ribs.profile_flow.choose_picture

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode

class ChoosePictureNode(
    buildParams: BuildParams,
    viewFactory: ((ViewGroup) -> ChoosePictureView)?,
    router: ChoosePictureRouter,
    interactor: ChoosePictureInteractor,
) : SquireNode<ChoosePictureView>(buildParams, viewFactory, router, interactor)
