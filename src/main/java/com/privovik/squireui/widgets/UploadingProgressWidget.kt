/*
 * An upload in progress: an image with a content bar over it that fills from the start as the
 * progress (0..1) grows; an animator drives the progress through onProgressAnimationUpdate.
 */
package com.privovik.squireui.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.privovik.squireui.databinding.WidgetUploadingBinding

class UploadingProgressWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: WidgetUploadingBinding = WidgetUploadingBinding.inflate(LayoutInflater.from(context), this)

    /** 0 shows no bar, 1 a full one. */
    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            binding.contentView.pivotX = 0f
            binding.contentView.scaleX = field
        }

    init {
        progress = 0f
    }

    companion object {
        /** The animator's Float value is the new progress. */
        fun onProgressAnimationUpdate(widget: UploadingProgressWidget, animation: ValueAnimator) {
            widget.progress = animation.animatedValue as Float
        }
    }
}
