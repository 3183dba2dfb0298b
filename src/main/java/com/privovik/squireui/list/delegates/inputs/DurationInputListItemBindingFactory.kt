/*
 * Inflates the duration row layout and wraps it in its view binding, looking up both dropdown
 * inputs by id and failing fast when either is absent.
 */
package com.privovik.squireui.list.delegates.inputs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.databinding.ComponentItemInputDurationBinding
import com.privovik.squireui.inputs.SquireDropdownInput

/**
 * Delegate binding factory for [DurationInputListItem].
 */
internal class DurationInputListItemBindingFactory : (LayoutInflater, ViewGroup) -> ComponentItemInputDurationBinding {
    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup,
    ): ComponentItemInputDurationBinding {
        // The parent only supplies layout params; the view is not attached here.
        val view = inflater.inflate(R.layout.component_item_input_duration, root, false)

        // Id of the first required view that is not found
        var missingId = R.id.hours_input
        val hoursInput = ViewBindings.findChildViewById<SquireDropdownInput>(view, R.id.hours_input)
        if (hoursInput != null) {
            // The hours input was found, so any failure from here on is the minutes input.
            missingId = R.id.minutes_input
            val minutesInput = ViewBindings.findChildViewById<SquireDropdownInput>(view, R.id.minutes_input)
            if (minutesInput != null) {
                // The layout's root must be a LinearLayout, or this cast throws.
                return ComponentItemInputDurationBinding(view as LinearLayout, hoursInput, minutesInput)
            }
        }
        // Reports the resource name of the first absent view, e.g. hours_input when both are
        // missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
