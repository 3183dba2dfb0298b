/*
 * Wraps a single Int in its own immutable class type.
 */
package com.privovik.common.toothpick

class InjectableInt(val value: Int)
