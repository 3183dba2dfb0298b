/*
 * Lets code reach the navigator a flow container owns, possibly null.
 */
package com.privovik.common.presentation.fragments.flow

interface FlowContainer {
    val navigator: SquireNavigator?
}
