/*
 * Declares an empty internal class with no members or behavior.
 */
package com.privovik.squire.utils

internal class PlatformUtils
