/*
 * Shows an animated vector drawable that loops while loading is on, and hides the view while
 * loading is off. The drawable comes from the first attribute of the ProcessingIndicator
 * styleable, with the SquireProcessingIndicator style as fallback. setLoading, isLoading and
 * loading all drive the single flag loadingNow. Each real change either starts the animation and
 * registers a restarting callback, or stops it. Detaching from the window stops the animation and
 * clears the flag.
 */
package com.privovik.squireui.indicators

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.logging.Logger

class ProcessingIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireProcessingIndicator
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Stays null when no drawable id resolves; every use goes through ?., so loading then just
     * makes an empty view visible.
     */
    var loader: AnimatedVectorDrawableCompat? = null
    private var loadingNow = false

    init {
        scaleType = ImageView.ScaleType.FIT_XY
        context.obtainStyledAttributes(
            attrs,
            com.privovik.squireui.R.styleable.ProcessingIndicator,
            defStyleAttr,
            R.style.SquireProcessingIndicator
        ).apply {
            // Index 0 is the styleable's first attribute, and the default 0 means it was not
            // resolved.
            val drawableId = getResourceId(0, 0)
            if (drawableId == 0) {
                Logger.warn("Processing indicator's drawable is null. Check it.")
            } else {
                loader = AnimatedVectorDrawableCompat.create(context, drawableId)
                setImageDrawable(loader)
            }
            recycle()
        }
        // Starts hidden and idle, which matches loadingNow being false.
        stopAnimation()
    }

    private fun stopAnimation() {
        // Callbacks are cleared before stop, so an end callback cannot post a new start after
        // stopping.
        loader?.clearAnimationCallbacks()
        loader?.stop()
        visibility = View.INVISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
        loadingNow = false
    }

    fun setLoading(loading: Boolean) {
        // Repeating the current value does nothing, so each start registers exactly one restarting
        // callback.
        if (loading != this.loadingNow) {
            this.loadingNow = loading
            if (loading) {
                visibility = View.VISIBLE
                loader?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        // Restart once the cycle ends so the indicator keeps looping.
                        post { (drawable as? Animatable)?.start() }
                    }
                })
                loader?.start()
            } else {
                stopAnimation()
            }
        }
    }

    /** Whether the indicator shows and loops; assigning it is [setLoading]. */
    var isLoading: Boolean
        get() = loadingNow
        /**
         * Without this name the setter would compile to setLoading(boolean) and clash with the
         * function above; the same holds for loading below.
         */
        @JvmName("assignIsLoading")
        set(value) = setLoading(value)

    /** The same as [isLoading], under the name some callers assign (`loading = …`). */
    var loading: Boolean
        get() = loadingNow
        @JvmName("assignLoading")
        set(value) = setLoading(value)
}
