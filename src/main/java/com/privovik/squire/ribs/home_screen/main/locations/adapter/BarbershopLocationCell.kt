/*
 * A card view that inflates its own layout, styles itself as a rounded, elevated card with a
 * ripple, and fills its image, logo, name, address and button text from XML attributes at
 * construction. Child views are looked up lazily on first access, so every lookup must come after
 * the layout is inflated in init. Afterwards callers change content and visibility through the
 * setters or the exposed views.
 */
package com.privovik.squire.ribs.home_screen.main.locations.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.buttons.PrimaryButton
import com.privovik.squireui.utils.rippleColorStateList
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

class BarbershopLocationCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs once, on first access; the !! throws if the inflated layout lacks the id.
     */
    val imageView: ImageView by lazy { findViewById<ImageView>(R.id.location_photo)!! }
    val placeholderAddressView: MaterialTextView by lazy { findViewById<MaterialTextView>(R.id.placeholder_address)!! }
    val logo: ImageView by lazy { findViewById<ImageView>(R.id.logo)!! }
    val distanceText: TextView by lazy { findViewById<TextView>(R.id.location_distance)!! }
    private val locationName: TextView by lazy { findViewById<TextView>(R.id.location_name)!! }
    private val locationAddress: TextView by lazy { findViewById<TextView>(R.id.location_address)!! }
    private val locationAlias: TextView by lazy { findViewById<TextView>(R.id.location_alias)!! }
    val actionButton: PrimaryButton by lazy { findViewById<PrimaryButton>(R.id.button_action)!! }

    init {
        // Must run before any lazy view is touched below, or the lookups would find nothing and
        // throw.
        inflate(context, R.layout.cell_barbershop_location, this)

        preventCornerOverlap = false
        radius = resources.getDimension(R.dimen.card_corner_radius)
        elevation = resources.getDimension(R.dimen.card_elevation)
        setRippleColor(context.rippleColorStateList())
        logo.clipToOutline = true

        // Passing 0 as both default style attribute and default style resource applies no default
        // style; the numeric indices below are positions within the styleable.
        context.theme.obtainStyledAttributes(attrs, com.privovik.squireui.R.styleable.BarbershopLocationCell, DEFAULT_INDEX, DEFAULT_INDEX).apply {
            // An absent image attribute yields resource id 0, and an absent string attribute
            // yields null.
            imageView.setImageResource(getResourceId(2, DEFAULT_INDEX))
            logo.setImageResource(getResourceId(4, DEFAULT_INDEX))
            locationName.text = getString(3)
            locationAddress.text = getString(1)
            actionButton.text = getString(0)

            // The typed array must be returned to its pool once read.
            recycle()
        }

        // Gives a cell created in code full parent width and content height, unless a parent
        // replaces these params.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * GONE rather than INVISIBLE, so a hidden address frees its space in the layout.
     */
    fun setLocationAddressVisible(isVisible: Boolean) {
        locationAddress.visibility = when (isVisible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    fun setLocationAliasVisible(isVisible: Boolean) {
        locationAlias.visibility = when (isVisible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    fun setActionButtonText(text: String) {
        actionButton.text = text
    }

    /**
     * A view holds one click listener, so this replaces any listener set on the button earlier.
     */
    fun setActionClickListener(action: () -> Unit) {
        actionButton.setOnClickListener { action() }
    }

    fun setImage(drawable: Drawable) {
        imageView.setImageDrawable(drawable)
    }

    fun setLocationAlias(alias: String) {
        locationAlias.text = alias
    }

    /**
     * The placeholder is visible only for non-empty text; null or an empty string hides it.
     */
    fun setLocationPlaceholder(text: String?) {
        placeholderAddressView.isVisible = !text.isNullOrEmpty()
        placeholderAddressView.text = text
    }

    fun setLogo(drawable: Drawable) {
        logo.setImageDrawable(drawable)
    }

    fun setLocationAddress(text: String?) {
        locationAddress.text = text
    }

    fun setLocationName(text: String?) {
        locationName.text = text
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
