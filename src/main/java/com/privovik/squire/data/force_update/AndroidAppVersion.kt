package com.privovik.squire.data.force_update

import com.privovik.common.AppVersion
import com.privovik.resources.Text
import com.privovik.squire.BuildConfig

/**
 * The installed build's version; its flavor is shown as a label on builds other than release.
 */
class AndroidAppVersion : AppVersion {

    override var availableFlavor: String? = null
        private set

    override fun getVersionLabel() = Text.PlainText("${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})")

    // Newer versions are looked up by the splash's force-update call; nothing is started here.
    override fun checkUpdate() {}

    override fun init() {
        availableFlavor = BuildConfig.FLAVOR.takeIf { BuildConfig.BUILD_TYPE != "release" }
    }
}
