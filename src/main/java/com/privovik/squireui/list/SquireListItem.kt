/*
 * Comparison contract that the list differ uses for key and content checks.
 */
package com.privovik.squireui.list

interface SquireListItem {

    fun hasSameUniqueKey(item: SquireListItem): Boolean
    fun isIdentical(item: SquireListItem): Boolean

}
