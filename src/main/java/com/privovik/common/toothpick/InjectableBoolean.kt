/*
 * Wraps a single Boolean in its own immutable class type.
 */
package com.privovik.common.toothpick

class InjectableBoolean(val value: Boolean)
