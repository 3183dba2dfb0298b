/*
 * Binds single Inputs and Outputs instances in Toothpick, so every injection in this scope
 * receives the same pair.
 */
package com.privovik.pop_up_messages

import toothpick.config.Module

class PopUpMessagesHeadlessModule : Module() {
    init {
        bind(PopUpMessagesHeadless.Inputs::class.java).toInstance(PopUpMessagesHeadless.Inputs())
        bind(PopUpMessagesHeadless.Outputs::class.java).toInstance(PopUpMessagesHeadless.Outputs())
    }
}
