/*
 * Stacks an initials text view under a full-size image view on a rounded background, and each
 * state assignment redraws both. Idle clears the text, then hides and empties the image. Load sets
 * the initials; with a url it shows the image view and has Glide load the url into it with a
 * circle crop, and without a url it hides the image and clears its drawable.
 */
package com.privovik.squireui.images

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.privovik.SquireGreatestBrothersBarbershop.R

/**
 * A round avatar: the person's initials on a plain circle, covered by their photo once a photo url
 * is given and loaded.
 */
class SquireAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    sealed class State {
        /** Nothing to show yet: an empty circle. */
        object Idle : State()

        /**
         * Either field may be null: null initials leave the text empty, and a null url shows the
         * initials alone.
         */
        data class Load(val initials: String?, val url: String?) : State()
    }

    private val initialsView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextAppearance(R.style.TextAppearance_Squire_Body1_Bold)
    }

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    var state: State = State.Idle
        set(value) {
            field = value
            render(value)
        }

    init {
        setBackgroundResource(R.drawable.background_rounded_icon_bg_12)
        addView(initialsView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added after the initials view, so the photo draws on top of the initials.
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The property setter does not run for the initial value, so Idle is rendered here by
        // hand.
        render(state)
    }

    private fun render(state: State) {
        when (state) {
            State.Idle -> {
                initialsView.text = null
                imageView.setImageDrawable(null)
                imageView.isVisible = false
            }
            is State.Load -> {
                initialsView.text = state.initials
                imageView.isVisible = state.url != null
                if (state.url != null) {
                    // The load is asynchronous: the image view is already visible and stays empty
                    // until the drawable arrives.
                    Glide.with(this).load(state.url).transform(CircleCrop()).into(imageView)
                } else {
                    imageView.setImageDrawable(null)
                }
            }
        }
    }

    /** [state] in the setter form its callers use. */
    @JvmName("applyState")
    fun setState(state: State) {
        // Assigns through the property setter, so the new state is rendered at once.
        this.state = state
    }
}
