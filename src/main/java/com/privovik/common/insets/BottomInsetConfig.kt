package com.privovik.common.insets

data class BottomInsetConfig(
    val persistentType: PersistentInsetType,
    val imeInsetType: ImeInsetType
) {
    /**
     * Chooses which controller applyInsetsWithConfig builds for keyboard insets.
     */
    enum class ImeInsetType {
        None,
        AnimateWithTranslate,
        AnimateWithPadding,
        AnimateAsPan,
        Immediate,
    }

    companion object {
        /**
         * Padding for the persistent bottom inset and no keyboard handling; used by
         * applyDefaultBottomInsets.
         */
        val defaultConfig = BottomInsetConfig(
            persistentType = PersistentInsetType.Padding,
            imeInsetType = ImeInsetType.None,
        )

        val paddingWithTranslate = BottomInsetConfig(
            persistentType = PersistentInsetType.Padding,
            imeInsetType = ImeInsetType.AnimateWithTranslate,
        )

        val paddingWithAnimation = BottomInsetConfig(
            persistentType = PersistentInsetType.Padding,
            imeInsetType = ImeInsetType.AnimateWithPadding,
        )

        val marginConfig = BottomInsetConfig(
            persistentType = PersistentInsetType.Margin,
            imeInsetType = ImeInsetType.None,
        )

        /**
         * Pan moves with the keyboard and adds no persistent bottom inset.
         */
        val panConfig = BottomInsetConfig(
            persistentType = PersistentInsetType.None,
            imeInsetType = ImeInsetType.AnimateAsPan,
        )
    }
}
