/*
 * Joins the appointments-list view factory, router and interactor by passing them unchanged to
 * SquireNode, which is typed to AppointmentsListView.
 */
package com.privovik.squire.ribs.home_screen.appointments_list

import android.view.ViewGroup
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.ui.SquireNode

class AppointmentsListNode(
    buildParams: BuildParams,
    viewFactory: ((ViewGroup) -> AppointmentsListView)?,
    router: AppointmentsListRouter,
    interactor: AppointmentsListInteractor
) : SquireNode<AppointmentsListView>(buildParams, viewFactory, router, interactor)
