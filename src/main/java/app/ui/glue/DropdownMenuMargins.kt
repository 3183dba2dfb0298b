package app.ui.glue

import androidx.compose.ui.unit.dp

/**
 * The least space DropdownMenuPositionProvider keeps between a dropdown menu and the top or bottom
 * edge of the window (the menu vertical margin of Compose Material's dropdown menu).
 */
internal val DropdownMenuVerticalPadding = 48.dp
