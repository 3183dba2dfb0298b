/*
 * Declares a runtime-retained dependency injection qualifier annotation for telling apart bindings
 * of the same type.
 */
package com.privovik.squire.data.network.di.qualifiers

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Qualifier
@Retention(RUNTIME)
annotation class Unauthorized
