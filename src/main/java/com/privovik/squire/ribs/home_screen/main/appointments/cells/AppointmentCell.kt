/*
 * A card view for one appointment that inflates its own layout and has setters for shop name,
 * barber name and avatar, location photo, placeholder address and the action button's click
 * listener. The state property switches between two layouts. Primary has a 150dp photo and a 48dp
 * action button, with the appointment time hidden. Secondary has a 32dp photo, a zero-height
 * button and the time shown.
 */
package com.privovik.squire.ribs.home_screen.main.appointments.cells

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text
import com.privovik.squire.data.migration.Barber
import com.privovik.squireui.buttons.PrimaryButton
import com.privovik.squireui.images.SquireAvatarView
import com.privovik.squireui.utils.dpToPx
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

class AppointmentCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MaterialCardView(context, attrs, defStyleAttr) {
    /**
     * Each child view is looked up on first access and asserted non-null, so these properties must
     * only be read after init has inflated the layout.
     */
    val locationPhoto by lazy { findViewById<ImageView>(R.id.location_photo)!! }

    val placeholderAddressView by lazy { findViewById<MaterialTextView>(R.id.placeholder_address)!! }

    val shopName by lazy { findViewById<TextView>(R.id.shopName)!! }

    val barberName by lazy { findViewById<TextView>(R.id.barberName)!! }

    val avatar by lazy { findViewById<SquireAvatarView>(R.id.avatar)!! }

    val appointmentTime by lazy { findViewById<TextView>(R.id.appointment_time)!! }

    val recurringIcon by lazy { findViewById<ImageView>(R.id.recurringIcon)!! }

    val actionButton by lazy { findViewById<PrimaryButton>(R.id.button_action)!! }

    /**
     * The initial value goes straight to the backing field without calling the setter, so a new
     * cell keeps the sizes from the inflated layout until state is first assigned.
     */
    var state: State = State.Primary
        set(value) {
            field = value

            when (value) {
                State.Primary -> {
                    // The params are assigned back rather than only changed in place, so the new
                    // height is applied through a layout request.
                    locationPhoto.layoutParams = locationPhoto.layoutParams.apply {
                        height = dpToPx(resources, 150)
                    }
                    actionButton.layoutParams = actionButton.layoutParams.apply {
                        height = dpToPx(resources, 48)
                    }
                    appointmentTime.visibility = View.GONE
                }
                State.Secondary -> {
                    locationPhoto.layoutParams = locationPhoto.layoutParams.apply {
                        height = dpToPx(resources, 32)
                    }
                    actionButton.layoutParams = actionButton.layoutParams.apply {
                        // A zero height collapses the button but leaves its visibility unchanged.
                        height = dpToPx(resources, 0)
                    }
                    appointmentTime.visibility = View.VISIBLE
                }
            }
        }

    init {
        // Inflates the layout with this card as parent, so its children attach directly to the
        // card and the lazy lookups above can find them.
        View.inflate(context, R.layout.cell_appointment, this)
        preventCornerOverlap = false
        radius = resources.getDimension(R.dimen.card_corner_radius)
        elevation = resources.getDimension(R.dimen.card_elevation)

        // Fills the parent's width and wraps its content height; a parent that passes its own
        // params when adding the cell replaces these.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    fun setActionClickListener(listener: View.OnClickListener) {
        actionButton.setOnClickListener(listener)
    }

    fun setBarberAvatar(barber: Barber?) {
        if (barber != null) {
            avatar.visibility = View.VISIBLE
            avatar.state = SquireAvatarView.State.Load(
                    barber.getInitials(),
                    barber.getPhotoThumbnailUrl())
        } else {
            // INVISIBLE rather than GONE keeps the avatar's space, so the other views do not move
            // when there is no barber.
            avatar.visibility = View.INVISIBLE
        }
    }

    fun setBarberName(name: Text) {
        barberName.text = name.render(context)
    }

    fun setLocationPhoto(drawable: Drawable) {
        locationPhoto.setImageDrawable(drawable)
    }

    fun setLocationPlaceholder(placeholder: String?) {
        // Null or empty text hides the view, and any other text shows it.
        placeholderAddressView.visibility = if (placeholder.isNullOrEmpty()) View.GONE else View.VISIBLE
        placeholderAddressView.text = placeholder
    }

    fun setShopName(name: String) {
        shopName.text = name
    }

    enum class State {
        Primary,
        Secondary
    }
}
