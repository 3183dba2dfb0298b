/*
 * Shows a person's avatar as an image laid over a centered initials label, both children of this
 * frame. Glide loads the image from a URL with center crop and rounded corners, and the initials
 * come from a name string or are set verbatim. Text appearance and color are read once from styled
 * attributes, and each setter caches its last value so repeat calls change nothing. If no
 * appearance was given, onMeasure picks one from the measured image width.
 */
package com.privovik.squireui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop

import com.bumptech.glide.Glide
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.dpToPx
import com.google.android.material.textview.MaterialTextView

class AvatarWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val initialsView: MaterialTextView

    val avatarImageView: AppCompatImageView

    /**
     * Zero means no appearance was set, since zero is never a valid resource ID; onMeasure relies
     * on this to choose one itself.
     */
    private var initialsTextAppearance = DEFAULT_VALUE
    /**
     * The attribute default is also zero, so when no color is given the setter sees no change and
     * the label keeps its theme color.
     */
    private var initialsTextColor = DEFAULT_VALUE

    init {
        initialsView = MaterialTextView(context).apply {
            gravity = Gravity.CENTER
            background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_rounded_icon_bg_12)
        }

        avatarImageView = AppCompatImageView(context)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            com.privovik.squireui.R.styleable.AvatarWidget,
            0,
            0
        )
        // Indices 0 and 1 are positions in the AvatarWidget styleable array, so they must follow
        // that array's declared order.
        setInitialsTextAppearance(typedArray.getResourceId(0, DEFAULT_VALUE))
        setInitialsTextColor(
            typedArray.getColor(1, DEFAULT_VALUE)
        )
        typedArray.recycle()

        // The image is added after the label, so it draws on top; the initials show only where the
        // image is empty or transparent.
        addView(initialsView)
        addView(avatarImageView)
    }

    private fun setInitialsTextAppearance(@StyleRes appearance: Int) {
        if (initialsTextAppearance != appearance) {
            initialsTextAppearance = appearance
            initialsView.setTextAppearance(appearance)
        }
    }

    private fun setInitialsTextColor(@ColorInt color: Int) {
        if (initialsTextColor != color) {
            initialsTextColor = color
            initialsView.setTextColor(color)
        }
    }

    /**
     * The children are measured by super first, so the image's measured width is available. For
     * example, an image measured at 40dp gets Title2, and one at 60dp gets LargeTitle. Once
     * chosen, the cached value is non-zero, so later passes skip this.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (initialsTextAppearance == DEFAULT_VALUE) {
            val appearance =
                if (avatarImageView.measuredWidth < resources.dpToPx(50))
                    R.style.TextAppearance_Squire_Title2
                else
                    R.style.TextAppearance_Squire_LargeTitle

            setInitialsTextAppearance(appearance)
        }
    }

    fun setAvatar(url: String?) {
        // Glide ties the request to this view's lifecycle and applies center crop before rounding,
        // with the radius taken from the avatar_corners dimension.
        Glide.with(this)
            .load(url)
            .transform(CenterCrop(), RoundedCorners(resources.getDimensionPixelSize(R.dimen.avatar_corners)))
            .into(avatarImageView)
    }

    /**
     * Only the first characters of the first two space-separated words are used, with no change of
     * case. "John Smith" gives "JS", "anna" gives "a", and null or "" gives "?". " Bob" splits
     * into "" and "Bob", so it yields "B".
     */
    fun setInitialsFromText(text: String?) {
        val names = text?.split(" ")
        val firstName = names?.getOrNull(0)
        val lastName = names?.getOrNull(1)

        val characterA: Char? = firstName?.firstOrNull()
        val characterB: Char? = lastName?.firstOrNull()

        "${characterA ?: ""}${characterB ?: ""}"
            .ifEmpty { "?" }
            .let(initialsView::setText)
    }

    /**
     * Sets the text as given, with no splitting and no "?" fallback.
     */
    fun setInitials(text: String?) {
        initialsView.text = text
    }

    companion object {

        private const val DEFAULT_VALUE = 0
    }
}
