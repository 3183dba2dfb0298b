/*
 * Runtime-retained qualifier annotation that marks injected fields, functions or parameters to
 * select a specific binding.
 */
package com.privovik.squire.utils.mvu

import javax.inject.Qualifier

@Qualifier
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER
)
@Retention(AnnotationRetention.RUNTIME)
annotation class FlowNavigation
