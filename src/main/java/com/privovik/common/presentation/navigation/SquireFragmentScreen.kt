/*
 * Screen that keeps its argument and builds its fragment by passing it to the creator.
 */
package com.privovik.common.presentation.navigation

import androidx.fragment.app.Fragment
import app.screen.e_2

class SquireFragmentScreen<T>(
    val argument: T,
    key: String? = null,
    creator: (T) -> Fragment
) : e_2(key, FragmentCreator<T>(creator, argument))
