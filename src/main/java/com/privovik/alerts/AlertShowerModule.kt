/*
 * Toothpick dependency module declared for the alert shower fragment, with no bindings.
 */
package com.privovik.alerts

import toothpick.config.Module

class AlertShowerModule(fragment: AlertShowerFragment) : Module()
