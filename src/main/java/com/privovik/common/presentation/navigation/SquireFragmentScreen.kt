/*
 * Screen that keeps its argument and builds its fragment by passing it to the creator.
 */
package com.privovik.common.presentation.navigation

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

class SquireFragmentScreen<T>(
    val argument: T,
    key: String? = null,
    clearContainer: Boolean = true,
    creator: (T) -> Fragment
) : FragmentScreen by FragmentScreen(key, clearContainer, FragmentCreator(creator, argument))
