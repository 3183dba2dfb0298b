/*
 * Describes a brand with its contact details and shops; the currency defaults to lowercase "usd".
 */
package com.privovik.squire.data.migration

open class Brand (
    open var id:String="",
    open var name:String="",
    open var description:String?="",
    open var instagram:String?="",
    open var email:String?="",
    open var currency:String="usd",
    open var shops:List<Shop> = mutableListOf()
)
