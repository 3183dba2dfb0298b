package com.privovik.squire.data.features.services.storage

import moshi.Moshi

import typeutil.TypeFactory

/**
 * Builds an adapter for lists of ServiceAssignment using a fresh Moshi instance.
 */
class AssignmentListConverter {
    private val assignmentListAdapter = Moshi.Builder().build().b(
        TypeFactory.create(ServiceAssignment::class.java),
    ).d()

}
