/*
 * A Glide request listener made of two callbacks: onResourceReady when the image is loaded and
 * onLoadFailed when it is not. Neither consumes the event, so Glide still sets the target.
 */
package com.privovik.squireui.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

public class SimpleGlideRequestListener(
    private val onResourceReady: (Drawable) -> Unit = {},
    private val onLoadFailed: (GlideException?) -> Unit = {},
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        onLoadFailed(e)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onResourceReady(resource)
        return false
    }
}
