package com.privovik.squire.ribs.appointment_details_flow.add_promo_code

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode

/**
 * Adds nothing to SquireNode: the builder's view factory and interactor go straight through, with
 * null as the third argument.
 */
internal class AddPromoCodeNode(
    buildParams: BuildParams,
    viewFactory: ((ViewGroup) -> AddPromoCodeView)?,
    interactor: AddPromoCodeInteractor
) : SquireNode<AddPromoCodeView>(buildParams, viewFactory, null, interactor)
