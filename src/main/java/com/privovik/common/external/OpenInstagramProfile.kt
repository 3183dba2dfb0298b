/*
 * Private Activity callback that carries an id string for an Instagram profile.
 */
package com.privovik.common.external

import android.app.Activity
import android.content.Intent
import android.net.Uri
import timber.log.Timber

internal class OpenInstagramProfile(val id: String) : (Activity) -> Unit {
    override fun invoke(p1: Activity) {
        val uri = Uri.parse("https://instagram.com/_u/$id")
        // The Instagram app takes the profile link when installed; otherwise any browser does.
        val app = Intent(Intent.ACTION_VIEW, uri).setPackage("com.instagram.android")
        val intent = if (app.resolveActivity(p1.packageManager) != null) app else Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(p1.packageManager) != null) {
            p1.startActivity(intent)
        } else {
            Timber.e("Couldn't resolve an activity for the Instagram profile")
        }
    }
}
