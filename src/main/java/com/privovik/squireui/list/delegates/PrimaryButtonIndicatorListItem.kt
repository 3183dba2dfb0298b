/*
 * A primary button row that can show a loading indicator next to its button.
 */
package com.privovik.squireui.list.delegates

import com.privovik.resources.Text
import com.privovik.squireui.list.SquireUniqueListItem

data class PrimaryButtonIndicatorListItem(
    override val id: String,
    val title: Text,
    val isEnabled: Boolean = true,
    val loading: Boolean = false
) : SquireUniqueListItem()
