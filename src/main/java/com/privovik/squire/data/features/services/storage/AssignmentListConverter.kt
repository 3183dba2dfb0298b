/*
 * Holds one JSON adapter for a List of ServiceAssignment. It is built on its own Moshi that has
 * DurationJsonAdapter registered, so each assignment's Duration field can be read and written.
 * Because of nullSafe, a null list maps to JSON null.
 */
package com.privovik.squire.data.features.services.storage

import com.squareup.moshi.Moshi
import com.privovik.common.network.adapters.DurationJsonAdapter
import java.time.Duration

import com.squareup.moshi.Types as TypeFactory

class AssignmentListConverter {
    @JvmField val assignmentListAdapter = Moshi.Builder().add(Duration::class.java, DurationJsonAdapter().nullSafe()).build().adapter<List<ServiceAssignment>>(
        TypeFactory.newParameterizedType(List::class.java, ServiceAssignment::class.java),
    ).nullSafe()

}
