/*
 * Wraps a single String in its own immutable class type.
 */
package com.privovik.common.toothpick

class InjectableString(val value: String)
