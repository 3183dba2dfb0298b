/*
 * Shows one appointment in the cart as a flat rounded card: barber name and avatar, subtotal, main
 * service label and price, and one row per add-on service. init inflates the layout straight into
 * the card and styles it. bind fills every view from a CartApptUiModel and can be called again on
 * the same view, reusing the add-on rows when their count is unchanged.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text
import com.privovik.squire.databinding.ItemBookingCartV2AppointmentBinding
import com.privovik.squire.databinding.ItemBookingCartV2RowTitleValueBinding
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.squire.screens.booking_flow_v3.cart.v2.cartLabel
import com.privovik.squire.utils.getCostText
import com.privovik.squireui.images.SquireAvatarView
import com.privovik.squireui.utils.bindText
import com.privovik.squireui.utils.getColorFromAttr
import com.privovik.squireui.utils.getRippleColorStateList
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel

internal class CartAppointmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {

    internal val binding: ItemBookingCartV2AppointmentBinding

    init {
        // Inflating with this as the root attaches the layout's views directly to the card, so the
        // binding is created from the card itself.
        LayoutInflater.from(context).inflate(R.layout.item_booking_cart_v2_appointment, this)
        binding = ItemBookingCartV2AppointmentBinding.bind(this)

        setCheckedIcon(null)
        cardElevation = 0f
        // Corner shape comes from the card component style rather than from XML attributes, and
        // elevation is zero so the card is drawn flat on the gray cart color.
        shapeAppearanceModel = ShapeAppearanceModel.builder(
            context,
            R.style.ShapeAppearance_Squire_CardComponent,
            0
        ).build()
        setCardForegroundColor(null)
        setCardBackgroundColor(getColorFromAttr(R.attr.squireColorCartGray5, context))
        setRippleColor(getRippleColorStateList(context))
    }

    fun bind(cartApptUiModel: CartApptUiModel) {
        // Appointment Header
        binding.apptBarberName.bindText(
            when (cartApptUiModel.barberInfo) {
                is SelectedBarberInfo.AnyBarber -> Text.ResText(R.string.booking_cart_any_barber)
                is SelectedBarberInfo.WithBarber -> Text.PlainText(cartApptUiModel.barberInfo.barber.name.fullName)
                // Both resource-text branches are never null, so the elvis fallback applies only
                // when barberInfo is null, which shows the guest barber label.
                null -> null
            } ?: Text.ResText(R.string.booking_cart_v2_item_appt_guest_barber_name)
        )

        cartApptUiModel.barberInfo.let {
            val isAnyBarber = it is SelectedBarberInfo.AnyBarber
            // The generic avatar stands in both for "any barber" and for a missing barber, so only
            // WithBarber loads a photo.
            val showAnyBarberAvatar = isAnyBarber || it == null
            binding.apptAvatarForAnyBarber.isVisible = showAnyBarberAvatar
            binding.apptAvatarForBarber.isVisible = !showAnyBarberAvatar

            when {
                // No-op branch; the generic avatar needs no state, and WithBarber loads the
                // barber's full name with a photo URL that may be null.
                showAnyBarberAvatar -> Unit
                it is SelectedBarberInfo.WithBarber -> binding.apptAvatarForBarber.setState(
                    SquireAvatarView.State.Load(
                        initials = it.barber.name.initials,
                        url = it.barber.photo?.url,
                    )
                )
            }
        }

        binding.apptSubtotalPrice.bindText(cartApptUiModel.subTotalPriceText)

        with(binding.apptMainServiceName) {
            bindText(cartApptUiModel.mainService.cartLabel(withPlus = false))
            // The text is checked after bindText, so an empty service label hides the row instead
            // of leaving blank space.
            visibility = if (text.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        binding.apptMainServicePrice.apply {
            // Text is always bound, but the main service price is shown only when the model
            // reports a price difference.
            isVisible = cartApptUiModel.hasPriceDifference
            bindText(cartApptUiModel.mainServicePriceText)
        }

        val container = binding.apptServicesAddons
        val rows = cartApptUiModel.addonServices.map {
            Pair(
                first = it.cartLabel(withPlus = true),
                second = it.getCostText(),
            )
        }
        // Reuse the existing rows only when their count matches, otherwise inflate them again
        val rowBindings = if (container.childCount == rows.size) {
            container.children
                .map { ItemBookingCartV2RowTitleValueBinding.bind(it) }
                .toList()
        } else {
            container.removeAllViews()
            val inflater = LayoutInflater.from(context)
            List(rows.size) {
                ItemBookingCartV2RowTitleValueBinding.bind(
                    inflater.inflate(
                        R.layout.item_booking_cart_v2_row_title_value,
                        container,
                        false
                    )
                ).also { container.addView(it.root) }
            }
        }

        // Both lists have the same length, so zip pairs every add-on with a row. A row whose label
        // is null stays in place but hidden, which keeps the child count equal to the add-on count
        // for reuse on the next bind.
        rows.zip(rowBindings)
            .forEach { (items, rowBinding) ->
                val (serviceTitle, serviceCost) = items
                rowBinding.root.isVisible = serviceTitle != null
                rowBinding.title.bindText(serviceTitle)
                rowBinding.value.bindText(serviceCost)
            }
    }
}
