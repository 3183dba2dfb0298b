/*
 * Binds the permission-request view, router and interactor into one node through the SquireNode
 * constructor that takes a router and defaults view plugins to empty.
 */
package com.privovik.squire.ribs.utility.permissions_request

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode

class PermissionsRequestNode(
    buildParams: BuildParams,
    viewFactory: Function1<ViewGroup, PermissionsRequestView>?,
    router: PermissionsRequestRouter,
    interactor: PermissionsRequestInteractor,
) : SquireNode<PermissionsRequestView>(
    buildParams, viewFactory, router, interactor
)
