package com.privovik.squireui.list.decoration

/**
 * Implement this interface on your decorations and provide [DecorationDrawer]
 * via [SquireItemDecoration.getDrawer]. This decorations will be applied automatically
 * on attached [androidx.recyclerview.widget.RecyclerView] to [SquireListAdapter] explicitly.
 *
 * Decorations applied only to Data item (not to sub-widgets. For such purpose use different
 * mechanism to apply decorations).
 *
 * In sake of performance, better to make data class implementations.
 */
interface Decoration
