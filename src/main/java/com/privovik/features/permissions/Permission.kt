/*
 * Describes one requestable permission: its system name, which also serves as its preferences key,
 * plus icon and text resources.
 */
package com.privovik.features.permissions

import com.privovik.resources.Image
import com.privovik.resources.Text

interface Permission {
    val permissionName: String
    val icon: Image.ResImage
    val title: Text.ResText
    val summary: Text.ResText
    val explanation: Text.ResText
    val denialMessage: Text.ResText
}
