/*
 * Hides the source of a salt string behind one method.
 */
package com.privovik.generator

interface SaltProvider {

    fun provideSalt(): String
}
