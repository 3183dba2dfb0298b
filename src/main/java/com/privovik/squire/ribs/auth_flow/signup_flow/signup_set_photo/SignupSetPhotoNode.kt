/*
 * Hands the builder's parts unchanged to SquireNode, typed to SignupSetPhotoView. It adds no
 * behaviour of its own, and its view factory may be null.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup_set_photo

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams as RibNode
import com.privovik.squire.ribs.ui.SquireNode

class SignupSetPhotoNode(
    buildParams: RibNode,
    viewFactory: ((ViewGroup) -> SignupSetPhotoView)?,
    router: SignupSetPhotoRouter,
    interactor: SignupSetPhotoInteractor
) : SquireNode<SignupSetPhotoView>(
    buildParams = buildParams,
    viewFactory = viewFactory,
    router = router,
    interactor = interactor
)
