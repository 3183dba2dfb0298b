/*
 * Qualifier that marks which injected String binding to use; it is kept at runtime and may be
 * placed on fields, functions and parameters.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.create_account

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FIELD
import kotlin.annotation.AnnotationTarget.FUNCTION
import kotlin.annotation.AnnotationTarget.VALUE_PARAMETER

@Retention(RUNTIME)
@Target(FIELD, FUNCTION, VALUE_PARAMETER)
@Qualifier
annotation class FlowName
