/*
 * Sealed marker type; its implementations must sit in this module and package.
 */
package com.privovik.squirecommander.v2.rib.login.analytics

internal sealed interface AnalyticsSource
