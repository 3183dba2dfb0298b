package com.privovik.squire.screens.home.deep_links

import toothpick.config.Module

/**
 * One pair of input and output flows for the app, shared by the headless deep link feature and
 * the main screen that feeds it intents and reads its results.
 */
class DeepLinksHeadlessModule : Module() {
    init {
        bind(DeepLinksHeadless.Inputs::class.java).toInstance(DeepLinksHeadless.Inputs())
        bind(DeepLinksHeadless.Outputs::class.java).toInstance(DeepLinksHeadless.Outputs())
    }
}
