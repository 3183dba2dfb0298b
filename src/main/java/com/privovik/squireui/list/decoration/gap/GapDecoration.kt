/*
 * The gap decorations (top, bottom, left, right spacing) as one type.
 */
package com.privovik.squireui.list.decoration.gap

import com.privovik.squireui.list.decoration.Decoration

sealed interface GapDecoration : Decoration
