/*
 * Holds a private String-to-Int map inside a singleton object.
 */
package com.privovik.squire.ribs.home_screen.main.locations.adapter

object ShopLogoPlaceholder {
    private val shopsColors = HashMap<String, Int>()
}
