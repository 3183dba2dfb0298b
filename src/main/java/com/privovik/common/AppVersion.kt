/*
 * Contract for reading the version label, starting an update check and the available flavor.
 */
package com.privovik.common

import com.privovik.resources.Text

interface AppVersion {
    fun getVersionLabel(): Text.PlainText
    fun checkUpdate()

    /** Reads what the version knows of the installed app, before availableFlavor is read. */
    fun init()

    /** The flavor of the app a newer version is available for, if any. */
    val availableFlavor: String?
}
