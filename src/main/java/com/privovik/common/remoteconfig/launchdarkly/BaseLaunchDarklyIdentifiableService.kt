/*
 * Base of the service that keeps the LaunchDarkly client identified with the current customer;
 * the app's subclass does its work from its constructor, so being created is being started.
 */
package com.privovik.common.remoteconfig.launchdarkly

abstract class BaseLaunchDarklyIdentifiableService
