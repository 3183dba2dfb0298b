package com.privovik.squire.ribs.home_screen.main.appointments

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode

/**
 * Node for the appointments screen, built from the interactor and a nullable view factory whose
 * result may also be null.
 */
class AppointmentsNode(
        buildParams: BuildParams,
        viewFactory: ((ViewGroup) -> AppointmentsView?)?,
        interactor: AppointmentsInteractor) : SquireNode<AppointmentsView>(buildParams, viewFactory, null, interactor)
