/*
 * Adds an extension that calls b until it returns false, then c until it returns false.
 */
package com.privovik.squire.utils

import a9.n_2

fun n_2.drain() {
    while (b()) Unit

    while (c()) Unit
}
