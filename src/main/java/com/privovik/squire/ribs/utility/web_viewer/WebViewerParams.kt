/*
 * Carries the page title and URL in the node's build payload, made Parcelable so it can be saved
 * and restored with it.
 */
package com.privovik.squire.ribs.utility.web_viewer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewerParams(
    val title: String,
    val url: String
) : Parcelable
