/*
 * Stand-in for skydoves Balloon (com.skydoves.balloon.Balloon; not served): a tooltip popup showing the builder's text
 * on a rounded background, placed above (showAlignTop) the anchor view, dismissed on click or outside touch as set,
 * and with the lifecycle owner when it is destroyed.
 */
package com.skydoves.balloon

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class Balloon(private val context: Context, @JvmField val builder: Builder) {

    private val textView = TextView(context).apply {
        text = builder.text
        gravity = builder.textGravity
        setTextColor(builder.textColor)
        setPadding(builder.paddingLeft, builder.paddingTop, builder.paddingRight, builder.paddingBottom)
        background = GradientDrawable().apply {
            setColor(builder.backgroundColor)
            cornerRadius = builder.cornerRadius
        }
        alpha = builder.alpha
    }

    private val popup = PopupWindow(
        textView,
        if (builder.width > 0) builder.width else ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        isOutsideTouchable = builder.dismissWhenTouchOutside
        isFocusable = false
    }

    var isShowing = false
        private set

    init {
        textView.setOnClickListener { if (builder.dismissWhenClicked) dismiss() }
        builder.lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = dismiss()
        })
    }

    /** Shows the balloon above the anchor, centred on it and held off the screen edges by the side margins. */
    fun showAlignTop(anchor: View) {
        if (isShowing) return
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        textView.measure(unspecified, unspecified)
        val xOff = (anchor.width - textView.measuredWidth) / 2
        val yOff = -(anchor.height + textView.measuredHeight + builder.arrowSize)
        popup.showAsDropDown(anchor, xOff.coerceAtLeast(builder.marginLeft - anchor.left), yOff, Gravity.NO_GRAVITY)
        isShowing = true
    }

    fun dismiss() {
        if (!isShowing) return
        popup.dismiss()
        isShowing = false
    }

    class Builder(private val context: Context) {
        @JvmField var width: Int = 0
        @JvmField var paddingLeft: Int = 0
        @JvmField var paddingTop: Int = 0
        @JvmField var paddingRight: Int = 0
        @JvmField var paddingBottom: Int = 0
        @JvmField var marginLeft: Int = 0
        @JvmField var marginRight: Int = 0
        @JvmField var arrowSize: Int = 0
        @JvmField var arrowVisible: Boolean = true
        @JvmField var cornerRadius: Float = 0f
        @JvmField var alpha: Float = 1f
        @JvmField var backgroundColor: Int = Color.BLACK
        @JvmField var textColor: Int = Color.WHITE
        @JvmField var textGravity: Int = Gravity.CENTER
        @JvmField var text: CharSequence = ""
        @JvmField var dismissWhenClicked: Boolean = false
        @JvmField var dismissWhenTouchOutside: Boolean = true
        @JvmField var lifecycleOwner: LifecycleOwner? = null

        fun build(): Balloon = Balloon(context, this)
    }
}
