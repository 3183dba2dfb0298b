/*
 * Declares a TransientParceler over lists of services, constructed with an empty list.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import com.privovik.common.utils.TransientParceler
import com.privovik.squire.data.features.services.Service

object ServicesStorageTransientParceler : TransientParceler<List<Service>>(emptyList())
