/*
 * Supplies a TransientParceler for a nullable list of barbers, constructed with null.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection

import com.privovik.common.utils.TransientParceler
import com.privovik.squire.data.features.barbers.Barber

object BarbersListTransientParceler : TransientParceler<List<Barber>?>(null)
