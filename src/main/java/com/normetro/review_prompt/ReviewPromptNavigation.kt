/*
 * Qualifier marking the Router bound for review prompt navigation, kept at runtime so injection
 * can read it by reflection.
 */
package com.normetro.review_prompt

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FIELD
import kotlin.annotation.AnnotationTarget.FUNCTION
import kotlin.annotation.AnnotationTarget.VALUE_PARAMETER

@Qualifier
@Target(FUNCTION, FIELD, VALUE_PARAMETER)
@Retention(RUNTIME)
annotation class ReviewPromptNavigation
