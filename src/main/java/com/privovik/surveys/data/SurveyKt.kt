/*
 * Maps lowercase type strings to QuestionType, falling back to UNKNOWN.
 */
@file:JvmName("SurveyKt")

package com.privovik.surveys.data

import java.util.Locale

val typesByName = mapOf("text" to QuestionType.TEXT,
                        "scale_3" to QuestionType.SCALE_3,
                        "scale_5" to QuestionType.SCALE_5,
                        "scale_10" to QuestionType.SCALE_10,
                        "scale_11" to QuestionType.SCALE_11)

/**
 * A fixed locale keeps matching independent of the device locale; "Scale_10" becomes "scale_10"
 * and maps to SCALE_10.
 */
fun parseQuestionType(typeAsString: String) = typesByName[typeAsString.lowercase(Locale.ENGLISH)] ?: QuestionType.UNKNOWN
