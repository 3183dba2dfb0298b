/*
 * Shared base that gives both analytics and private-property services the same identify and reset.
 */
package com.privovik.common.analytics

interface IdentifiableService {

    fun identify(userId: String)

    fun reset()
}
