/*
 * A Cicerone navigator that attaches on demand and carries its bindings module.
 */
package com.privovik.common.presentation.fragments.flow

import com.github.terrakok.cicerone.Navigator
import toothpick.config.Module

interface SquireNavigator : Navigator {
    fun attach()
    val module: Module
}
