/*
 * Declares two survey states, Rejected and Postponed, in this order.
 */
package com.privovik.surveys.data.api

enum class SurveyStatus {
    Rejected,
    Postponed
}
