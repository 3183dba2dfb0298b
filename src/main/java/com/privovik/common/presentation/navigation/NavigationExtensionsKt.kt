/*
 * Helpers that turn fragment lambdas into screen factories; the creator runs on each invocation of
 * the factory, never up front.
 */
package com.privovik.common.presentation.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator

fun fragmentScreen(creator: () -> Fragment): Creator<FragmentFactory, Fragment> = Creator { creator() }

// The incoming argument is ignored; the fragment is always built from the captured one.
fun <T> squireFragmentScreen(argument: T, creator: (T) -> Fragment): (Any?) -> Fragment = { creator(argument) }
