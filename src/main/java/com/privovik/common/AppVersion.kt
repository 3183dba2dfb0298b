/*
 * Contract for reading the version label and starting an update check.
 */
package com.privovik.common

import com.privovik.resources.Text

interface AppVersion {
    fun getVersionLabel(): Text.PlainText
    fun checkUpdate()
}
