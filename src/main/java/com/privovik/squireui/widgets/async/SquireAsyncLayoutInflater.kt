/*
 * Inflates a layout off the current call: the view is inflated on the main looper's next turn and
 * handed to the callback with its resource id and parent (the parent only supplies layout params).
 */
package com.privovik.squireui.widgets.async

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

class SquireAsyncLayoutInflater(context: Context) {

    fun interface OnInflateFinishedListener {
        fun onInflateFinished(view: View, @LayoutRes resid: Int, parent: ViewGroup?)
    }

    private val inflater = LayoutInflater.from(context)
    private val handler = Handler(Looper.getMainLooper())

    fun inflate(@LayoutRes resid: Int, parent: ViewGroup?, callback: OnInflateFinishedListener) {
        handler.post {
            val view = inflater.inflate(resid, parent, false)
            callback.onInflateFinished(view, resid, parent)
        }
    }
}
