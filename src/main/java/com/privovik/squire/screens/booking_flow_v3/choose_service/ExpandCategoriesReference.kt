/*
 * Adapts the fragment's suspending expandCategories into a plain (Point) -> Unit callback. It
 * launches the call in the view lifecycle scope, which cancels the work when the view is
 * destroyed.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import androidx.lifecycle.lifecycleScope
import com.privovik.common.Point
import kotlinx.coroutines.launch

internal class ExpandCategoriesReference(
    private val receiver: BookingChooseServiceFragment
) : (Point) -> Unit {
    override fun invoke(p1: Point) {
        receiver.viewLifecycleOwner.lifecycleScope.launch { receiver.expandCategories(p1) }
    }
}
