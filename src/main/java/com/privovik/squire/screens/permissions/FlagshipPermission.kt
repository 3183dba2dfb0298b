/*
 * Defines the app's permission entries for the shared Permission interface. Each entry supplies
 * title, summary, denial message, explanation, icon and the Android permission name. LOCATION
 * requests fine location.
 */
package com.privovik.squire.screens.permissions

import android.Manifest
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.features.permissions.Permission
import com.privovik.resources.Image.ResImage
import com.privovik.resources.Text.ResText

enum class FlagshipPermission : Permission {
    LOCATION {
        private val titleText = ResText(R.string.title_location)
        override val title = titleText
        override val summary = ResText(R.string.reasoning_locations)
        private val reasoningTextAlt = ResText(R.string.reasoning_locations)
        // Summary and denialMessage both resolve to the same locations reasoning string.
        override val denialMessage = reasoningTextAlt
        private val deniedText = ResText(R.string.denied_locations)
        // Overrides the enum-wide default below, so LOCATION shows its own denied string.
        override val explanation: ResText = deniedText
        override val icon = ResImage(R.drawable.ic_location_big)
        override val permissionName = Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Default for entries that do not override it: the denied-explanation string formatted with
     * the entry's own title as its argument.
     */
    override val explanation: ResText
        get() = ResText(R.string.denied_explanation, listOf(title))

    companion object
}
