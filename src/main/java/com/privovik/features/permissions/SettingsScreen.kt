/*
 * Screen opening this app's system details settings page, addressed by `package:` plus the
 * context's package name.
 */
package com.privovik.features.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.github.terrakok.cicerone.androidx.ActivityScreen

class SettingsScreen : ActivityScreen by ActivityScreen(null, intentCreator = { context: Context ->
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
})
