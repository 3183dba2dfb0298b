package ui.layout

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Empty class whose constructor takes a nullable DefaultConstructorMarker and stores nothing.
 */
class LayoutNodeHolder(marker: DefaultConstructorMarker?)
