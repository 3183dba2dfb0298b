/*
 * A stateless factory wrapping each day cell view in a SquireViewContainer, so both day binders
 * can share one instance.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.ui

import android.view.View
import com.privovik.squireui.widgets.calendar.delegates.SquireViewContainer

internal object ViewContainerCreator : (View) -> SquireViewContainer {

    override operator fun invoke(view: View): SquireViewContainer = SquireViewContainer(view)
}
