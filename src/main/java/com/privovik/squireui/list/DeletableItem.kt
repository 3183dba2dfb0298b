/*
 * Marks list items that report whether they may be deleted.
 */
package com.privovik.squireui.list

interface DeletableItem {

    fun isDeletable(): Boolean

}
