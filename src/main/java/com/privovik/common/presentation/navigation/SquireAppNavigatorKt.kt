/*
 * Preference key for the flag that replaces transitions with animations.
 */
package com.privovik.common.presentation.navigation

internal const val LOW_MEMORY_FOR_TRANSITION = "low_memory_for_transition"
