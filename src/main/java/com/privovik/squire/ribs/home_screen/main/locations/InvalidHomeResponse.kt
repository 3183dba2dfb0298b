/*
 * Unchecked exception with no message or cause, visible only inside this module.
 */
package com.privovik.squire.ribs.home_screen.main.locations

internal class InvalidHomeResponse : RuntimeException()
