/*
 * Pairs how the bottom inset is applied persistently with how the keyboard (IME) inset is handled,
 * and provides preset pairs. The IME type is what applyInsetsWithConfig uses to choose a
 * controller. The persistent type is passed along inside the config.
 */
package com.privovik.common.insets

data class BottomInsetConfig(
    val persistentType: PersistentInsetType,
    val imeInsetType: ImeInsetType
) {
    /**
     * None selects InsetsControllerBase. Each other value maps to exactly one dedicated controller
     * in applyInsetsWithConfig.
     */
    enum class ImeInsetType {
        None,
        AnimateWithTranslate,
        AnimateWithPadding,
        AnimateAsPan,
        Immediate,
    }

    companion object {
        val defaultConfig = BottomInsetConfig(
            persistentType = PersistentInsetType.PADDING,
            imeInsetType = ImeInsetType.None,
        )

        val paddingWithTranslate = BottomInsetConfig(
            persistentType = PersistentInsetType.PADDING,
            imeInsetType = ImeInsetType.AnimateWithTranslate,
        )

        val paddingWithAnimation = BottomInsetConfig(
            persistentType = PersistentInsetType.PADDING,
            imeInsetType = ImeInsetType.AnimateWithPadding,
        )

        val marginConfig = BottomInsetConfig(
            persistentType = PersistentInsetType.MARGIN,
            imeInsetType = ImeInsetType.None,
        )

        /**
         * This is the only preset that uses FULL_HEIGHT, and it pairs it with pan-style keyboard
         * handling.
         */
        val panConfig = BottomInsetConfig(
            persistentType = PersistentInsetType.FULL_HEIGHT,
            imeInsetType = ImeInsetType.AnimateAsPan,
        )
    }
}
