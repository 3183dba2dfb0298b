/*
 * A horizontal banner, inflated from widget_top_notification, on the theme's primary color, with
 * animated resizing of its content. It hides itself after its first layout pass. hide() slides it
 * up by its own height and hands the end of the animation to a TopNotificationRunnable. When the
 * view leaves its window, any pending hideRunnable is removed from the main-thread handler.
 */
package com.privovik.squireui.widgets

import android.animation.LayoutTransition
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.google.android.material.color.MaterialColors as ThemeColors

class TopNotificationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * removeCallbacks drops only posts of this exact instance, so the same hideRunnable object has
     * to be kept for the whole life of the widget.
     */
    private val hideRunnable = TopNotificationRunnable(this, 0)
    private val interpolator = AccelerateDecelerateInterpolator()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        setBackgroundColor(ThemeColors.getColor(context, R.attr.squireColorPrimary, "PrimaryColor"))

        val pad = resources.getDimensionPixelSize(R.dimen.grid_3)
        setPadding(pad, pad, pad, pad)

        View.inflate(context, R.layout.widget_top_notification, this)

        val iconView = findViewById<ImageView>(R.id.icon_view)
        val messageView = findViewById<TextView>(R.id.message_view)

        // Animate size changes of the content
        val mLayoutTransition = LayoutTransition()
        // A 200 ms transition with CHANGING enabled animates the widget's bounds when its children
        // change size, and not only when children are added or removed.
        mLayoutTransition.setDuration(200)
        mLayoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        layoutTransition = mLayoutTransition

        setOnClickListener { handler?.removeCallbacks(hideRunnable); hide() }

        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                l: Int,
                top: Int,
                r: Int,
                bottom: Int,
                oldL: Int,
                oldTop: Int,
                oldR: Int,
                oldBottom: Int,
            ) {
                // The listener removes itself, so the widget is set GONE after its first layout
                // only, not after later ones.
                visibility = GONE
                view.removeOnLayoutChangeListener(this)
            }
        })
    }

    fun hide() {
        // Translating by minus the height moves the widget fully above its top edge. The height is
        // read when hide() runs, so a zero height before layout moves nothing.
        animate().translationY(-height.toFloat())
            .setInterpolator(interpolator)
            .withEndAction(TopNotificationRunnable(this, 1))
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(hideRunnable)
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
