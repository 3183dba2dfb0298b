/*
 * Question kinds; UNKNOWN marks any type string the parser does not recognise.
 */
package com.privovik.surveys.data

enum class QuestionType {
  TEXT,
  SCALE_3,
  SCALE_5,
  SCALE_10,
  SCALE_11,
  UNKNOWN,
}
