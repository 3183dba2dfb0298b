/*
 * Turns the frame into a loading placeholder for the views inflated inside it. After inflation it
 * collects every leaf descendant not tagged with the no-shimmer string. startShimmer fills each
 * collected TextView with a random run of spaces sized by its tag, puts the shimmer background
 * behind it, then shows and starts the sweep. stopShimmer removes those backgrounds and hides the
 * shimmer. The libraryCall flag sends stopShimmer calls made by the library's own hideShimmer and
 * detach code straight to the superclass, so they skip this cleanup.
 */
package com.privovik.squireui.indicators

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.resolveColorAttr
import com.facebook.shimmer.Shimmer.ColorHighlightBuilder
import com.facebook.shimmer.ShimmerFrameLayout

class SquireShimmerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.squireShimmerLayout
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Tag values that pick a placeholder length in startShimmer; noShimmerTag excludes a view from
     * collection.
     */
    private val shortShimmerText = context.getString(R.string.short_shimmer)
    private val mediumShimmerText = context.getString(R.string.medium_shimmer)
    private val longShimmerText = context.getString(R.string.long_shimmer)
    private val customShimmerText = context.getString(R.string.custom_shimmer)
    private val noShimmerTag = context.getString(R.string.no_shimmer)

    /**
     * Stays empty until onFinishInflate, so earlier start or stop calls change no child views.
     */
    private var shimmerViews: List<View> = emptyList()

    /**
     * True while Shimmer's own hideShimmer or onDetachedFromWindow runs: their stopShimmer calls then only stop the
     * sweep, as in the app's build, where this class's stopShimmer did not override the library's.
     */
    private var libraryCall = false

    /**
     * Theme grays and intensity 1 are the defaults, and each styled attribute read below keeps its
     * default when it is absent.
     */
    init {
        // Default attributes
        var shimmerColor = resolveColorAttr(R.attr.squireColorSystemGray4, context)
        var shimmerHighlightColor = resolveColorAttr(R.attr.squireColorSystemGray3, context)
        var intensity = 1f

        // Resolve attributes
        context.obtainStyledAttributes(
            attrs, R.styleable.ShimmerFrameLayout, defStyleAttr, 0
        ).apply {
            shimmerColor = getColor(
                2, shimmerColor
            )
            shimmerHighlightColor = getColor(
                12, shimmerHighlightColor
            )
            intensity = getFloat(
                1, intensity
            )
            // The TypedArray has to be recycled once its values have been read.
            recycle()
        }

        // Apply the params
        val builder = ColorHighlightBuilder()
        // Colors and intensity come from the styled attributes, falling back to the system gray 4
        // base and gray 3 highlight with intensity 1.
        // Replace the RGB part of the base color, keeping its alpha
        builder.setBaseColor(shimmerColor)
        val parameters = builder.setIntensity(intensity)
            .setHighlightColor(shimmerHighlightColor)
            .build()

        // This stopShimmer runs the override with an empty view list, so it only hides a visible
        // shimmer and a new layout starts with nothing shown.
        setShimmer(parameters)
        stopShimmer()
    }

    /**
     * Depth-first walk that adds only non-group views, since each ViewGroup is replaced by its own
     * results. The tag filter checks the collected leaves, so tagging a group does not exclude its
     * children. Views whose tag is not a String are kept.
     */
    private fun findShimmerViews(view: ViewGroup): ArrayList<View> {
        return arrayListOf<View>()
            .also {
                view.children.forEach { child ->
                    when (child) {
                        is ViewGroup -> it.addAll(findShimmerViews(child))
                        else -> it.add(child)
                    }
                }
            }
            .filter { it.tag as? String != noShimmerTag }
            .let { ArrayList(it) }
    }

    override fun stopShimmer() {
        // Library-internal calls only stop the sweep, leaving placeholders and visibility
        // unchanged.
        if (libraryCall) return super.stopShimmer()
        shimmerViews.forEach {
            when (it) {
                is TextView -> {
                    // Clears the background set in startShimmer; the placeholder spaces stay until
                    // the text is replaced.
                    it.background = null
                }
            }
        }
        if (isShimmerVisible) {
            // The library's hideShimmer calls stopShimmer itself, and the flag turns that inner
            // call into a plain superclass stop instead of recursing here.
            libraryCall = true
            super.hideShimmer()
            libraryCall = false
        }
    }

    override fun startShimmer() {
        // Nothing happens while already visible, so repeated calls do not reroll placeholder
        // lengths.
        if (!isShimmerVisible) {
            shimmerViews.forEach {
                when (it) {
                    is TextView -> {
                        // Short tags get 10 to 20 spaces, long tags 60 to 100, medium or untagged
                        // 30 to 50, and custom keeps its current text. A roll of 15 gives fifteen
                        // spaces.
                        it.text = when (it.tag as? String) {
                            shortShimmerText -> {
                                val length = 10..20
                                CharArray(length.random()) { ' ' }.concatToString()
                            }
                            mediumShimmerText -> {
                                createPlaceholderText()
                            }
                            longShimmerText -> {
                                val length = 60..100
                                CharArray(length.random()) { ' ' }.concatToString()
                            }
                            customShimmerText -> {
                                it.text
                            }
                            else -> {
                                createPlaceholderText()
                            }
                        }
                        it.setBackgroundResource(R.drawable.background_shimmered_text)
                    }
                }
            }
        }
        if (!isShimmerVisible) {
            // Shows without starting, then starts the sweep as a separate step.
            super.showShimmer(false)
            super.startShimmer()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Resumes a sweep that is still visible but stopped, such as after a detach.
        if (isShimmerVisible && !isShimmerStarted) {
            super.startShimmer()
        }
    }

    override fun onDetachedFromWindow() {
        libraryCall = true
        // The flag keeps the detach-time stop from clearing placeholders or hiding the shimmer.
        super.onDetachedFromWindow()
        libraryCall = false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // XML children exist only from this point, so collection waits for it.
        shimmerViews = findShimmerViews(this)
    }

    companion object {
        /**
         * Shared by medium-tagged and untagged text views: a random length of 30 to 50 spaces.
         */
        private fun createPlaceholderText(): String {
            val length = 30..50
            return CharArray(length.random()) { ' ' }.concatToString()
        }
    }
}
