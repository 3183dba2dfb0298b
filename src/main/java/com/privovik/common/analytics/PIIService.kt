/*
 * Adds private properties, set separately from the analytics user properties.
 */
package com.privovik.common.analytics

/**
 * Personally identifiable information provider.
 */

interface PIIService : IdentifiableService {

    fun setPrivateProperties(properties: Map<*, *>)
}
