/*
 * Both edges are optional. A null bottomConfig selects the same controller as ImeInsetType.None.
 */
package com.privovik.common.insets

data class InsetsConfig(
    val topConfig: TopInsetConfig? = null,
    val bottomConfig: BottomInsetConfig? = null,
)
