/*
 * Holds one country row: a flag drawable id, dialing code, name and ISO code.
 */
package com.privovik.squireui.widgets

data class CountryItem(
    val flag: Int,
    val phoneCode: String,
    val countryName: String,
    val countryIsoCode: String
)
