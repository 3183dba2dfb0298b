/*
 * Names a category by id; both fields default to empty strings.
 */
package com.privovik.squire.data.migration

open class Category(
    open var id:String="",
    open var name:String="",
)
