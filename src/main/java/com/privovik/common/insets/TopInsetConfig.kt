/*
 * Top-edge inset setting, which holds only a persistent type. The companion provides a
 * padding-based preset.
 */
package com.privovik.common.insets

data class TopInsetConfig(
    val persistentType: PersistentInsetType,
) {
    companion object {
        val paddingConfig = TopInsetConfig(
            persistentType = PersistentInsetType.PADDING,
        )

    }
}
