/*
 * Renders the booking cart bottom sheet from a snapshot of the booking state. State.from turns a
 * BookingCart.State into that snapshot, and applyState pushes it into the binding's buttons,
 * barber header, service rows, time row and tips. Row text is turned into strings here and handed
 * to the renderRow callback, and tips go to renderTips. Service row lists keep their existing
 * child views when the row count is unchanged and are rebuilt otherwise. A bottom sheet appearance
 * callback registered at construction runs pendingAction once, the next time the sheet is not
 * hidden.
 */
package com.privovik.squire.screens.booking_flow_v3.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.updatePadding
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior
import com.privovik.common.presentation.fragments.bottom_sheet.logic.addAppearanceCallback
import com.privovik.common.utils.DateUtils
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.HiddenBottomSheetAppearance
import com.privovik.resources.Text
import com.privovik.resources.Text.PlainText
import com.privovik.resources.Text.ResText
import com.privovik.resources.Text.TemporalText
import com.privovik.squire.data.features.services.Service
import com.privovik.squire.databinding.FragmentBookingCartV1Binding
import com.privovik.squire.databinding.ItemBookingCartRowTitleValueBinding
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection.SelectedTimeInfo.TimeSlot
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection.SelectedTimeInfo.WaitingList
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.squire.utils.getCostText
import com.privovik.squire.utils.getTotalCostText
import com.privovik.squire.screens.booking_flow_v3.cart.BookingCart.State.CartVisibility
import com.privovik.squireui.images.SquireAvatarView
import com.privovik.squireui.utils.bindText

/**
 * renderRow receives text already rendered with context, or null. renderTips receives the order
 * selection once all orders are complete, and null before that.
 */
internal class BookingCartUIHelperRenderer(
    private val context: Context,
    behavior: SquireBottomSheetBehavior<FrameLayout>,
    private val binding: FragmentBookingCartV1Binding,
    private val renderTips: (BookingOrderSelection?) -> Unit,
    private val renderRow: (ItemBookingCartRowTitleValueBinding, CharSequence?, CharSequence?) -> Unit
) {

    /**
     * Immutable snapshot from which applyState takes every value it shows, so one call redraws the
     * whole cart.
     */
    data class State(
        val bookingInfo: BookingInfo,
        val primaryAction: BookingCart.State.PrimaryAction,
        val secondaryAction: BookingCart.State.SecondaryAction,
        val cartIsMinimized: Boolean,
        val cartInfoIsVisible: Boolean,
        val servicesUiModel: ServicesUiModel
    ) {

        /**
         * Derived once from bookingInfo when the snapshot is built.
         */
        val orderSelection = bookingInfo.orderSelection

        data class ServicesUiModel(
            val mainService: Service?,
            val otherServices: List<Service>,
            val subTotalPriceText: Text?,
            val mainServicePriceText: Text?
        ) {

            /**
             * Compares the two Text values by equality, so two nulls count as equal and hide the
             * main service's price.
             */
            val priceDiffers = subTotalPriceText != mainServicePriceText
        }

        companion object {
            // From this many other services on, the collapsed list shows a single summary row
            const val OTHER_SERVICE_CUTOFF_SIZE = 3

            /**
             * The cart's view of the state: the first appointment's services (the first one is the
             * main service), their subtotal with the tip once the order is confirmed, and whether the
             * cart is minimized or shown at all.
             */
            fun from(state: BookingCart.State): State {
                // With no first appointment order, services is empty, mainService is null and both
                // price texts come from empty or null input.
                val firstOrder = state.bookingOrderSelection.firstApptOrder
                val services = firstOrder?.resolvedServices.orEmpty()
                val mainService = services.firstOrNull()
                // The tip is added to the subtotal only after the order is confirmed. A missing
                // tip at any level also gives 0.
                val tipCents = if (state.bookingInfo.orderConfirmed) {
                    firstOrder?.activeTipInfo?.selectedTip?.amount?.cents ?: 0L
                } else {
                    0L
                }
                return State(
                    bookingInfo = state.bookingInfo,
                    primaryAction = state.primaryAction,
                    secondaryAction = state.secondaryAction,
                    cartIsMinimized = state.cartVisibility == CartVisibility.Minimized,
                    cartInfoIsVisible = state.cartVisibility != CartVisibility.Hidden,
                    servicesUiModel = ServicesUiModel(
                        mainService = mainService,
                        otherServices = services.drop(1),
                        subTotalPriceText = services.getTotalCostText(tipCents),
                        mainServicePriceText = mainService.getCostText(),
                    ),
                )
            }
        }
    }

    /**
     * Set outside this class's shown methods and cleared right after it runs, so each pending
     * action fires at most once.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * Read by PendingStateRenderAction and renderOrPostpone. A null value makes both do nothing.
     */
    private var state: State? = null

    /**
     * Redraws every part of the cart from the given snapshot. Nothing from a previous call is
     * assumed, except totalPrice, which is only rewritten once all orders are complete.
     */
    fun applyState(state: State) {
        binding.run {
            // TimeAdjustment shows both time buttons, Confirmation shows only the done button, and
            // Payment shows only the payment button. Any other action hides all four.
            buttonChooseTime.visibility =
                if (state.primaryAction == BookingCart.State.PrimaryAction.TimeAdjustment) View.VISIBLE else View.GONE
            buttonNextAvailableTime.visibility =
                if (state.primaryAction == BookingCart.State.PrimaryAction.TimeAdjustment) View.VISIBLE else View.GONE
            buttonImDone.visibility =
                if (state.primaryAction == BookingCart.State.PrimaryAction.Confirmation) View.VISIBLE else View.GONE
            buttonToPayment.visibility =
                if (state.primaryAction == BookingCart.State.PrimaryAction.Payment) View.VISIBLE else View.GONE
            // The comparison with true treats a null first order like a non-waiting-list order.
            buttonToPayment.setText(
                if (state.orderSelection.firstApptOrder?.waitingList == true)
                    R.string.booking_cart_continue_to_waiting_list
                else R.string.booking_cart_continue_to_payment
            )
            motionLayoutFooterText.visibility =
                if (state.orderSelection.firstApptOrder?.waitingList == true) View.VISIBLE else View.GONE

            buttonChooseTime.visibility =
                if (state.primaryAction == BookingCart.State.PrimaryAction.TimeAdjustment) View.VISIBLE else View.GONE
            buttonNextAvailableTime.visibility =
                if (state.primaryAction == BookingCart.State.PrimaryAction.TimeAdjustment) View.VISIBLE else View.GONE
            buttonImDone.visibility =
                if (state.primaryAction == BookingCart.State.PrimaryAction.Confirmation) View.VISIBLE else View.GONE
            buttonToPayment.visibility =
                if (state.primaryAction == BookingCart.State.PrimaryAction.Payment) View.VISIBLE else View.GONE
            buttonToPayment.setText(
                if (state.orderSelection.firstApptOrder?.waitingList == true)
                    R.string.booking_cart_continue_to_waiting_list
                else R.string.booking_cart_continue_to_payment
            )

            // A null shop binds null to shopName.
            shopName.bindText(state.orderSelection.shop?.let { PlainText(it.name) })

            val firstOrder = state.orderSelection.firstApptOrder
            // The final barber takes precedence over the effective one when both are set.
            val firstBarber = firstOrder?.let { it.finalBarberInfo ?: it.effectiveBarberInfo }
            barberName.bindText(
                when (firstBarber) {
                    is SelectedBarberInfo.AnyBarber -> ResText(R.string.booking_cart_any_barber)
                    is SelectedBarberInfo.WithBarber -> PlainText(firstBarber.barber.name.fullName)
                    null -> null
                }
            )
            val anyBarber = firstBarber is SelectedBarberInfo.AnyBarber
            // Exactly one avatar is shown for AnyBarber or WithBarber, and both are hidden when no
            // barber is known.
            avatarForAnyBarber.run {
                val withBarber = firstBarber as? SelectedBarberInfo.WithBarber
                when {
                    anyBarber -> {
                        avatarForBarber.visibility = View.GONE
                        avatarForAnyBarber.visibility = View.VISIBLE
                    }
                    withBarber != null -> {
                        avatarForAnyBarber.visibility = View.GONE
                        avatarForBarber.visibility = View.VISIBLE
                        withBarber.barber.run {
                            // Loads the barber's initials and, if present, the photo URL.
                            avatarForBarber.setState(
                                SquireAvatarView.State.Load(
                                    name.initials,
                                    photo?.url
                                )
                            )
                        }
                    }
                    else -> {
                        avatarForAnyBarber.visibility = View.GONE
                        avatarForBarber.visibility = View.GONE
                    }
                }
            }

            // This subtotal already includes the tip when the order is confirmed.
            servicesCost.bindText(state.servicesUiModel.subTotalPriceText)
            mainServiceContainer.apply {
                bindRow(
                    title = state.servicesUiModel.mainService.label(false),
                    value = state.servicesUiModel.mainServicePriceText
                )
                // The main service price is only shown when it differs from the subtotal
                value.visibility = if (state.servicesUiModel.priceDiffers) View.VISIBLE else View.GONE
            }
            otherServicesCollapsedContainer.apply {
                val otherServices = state.servicesUiModel.otherServices
                // Two other services give two rows, each with its own label and price. Three or
                // more, say five, collapse into one row whose title carries the count 5 and whose
                // value is the total cost of those five, without a tip.
                val bindings = if (otherServices.size < State.OTHER_SERVICE_CUTOFF_SIZE) {
                    otherServices
                        .map {
                            it.label(true) to it.getCostText()
                        }
                } else {
                    listOf(
                        ResText(R.string.booking_cart_other_services_more, listOf(otherServices.size)) to
                                otherServices.getTotalCostText(0L)
                    )
                }
                renderServiceRows(bindings)
            }

            // The expanded list always has one row per other service, whatever the cutoff.
            otherServicesExpandedContainer.apply {
                renderServiceRows(state.servicesUiModel.otherServices
                    .map {
                        it.label(true) to it.getCostText()
                    })
            }

            val timeParams = state.orderSelection.firstApptOrder
            val timeInfo = timeParams?.timeInfo
            val resolvedServices = timeParams?.resolvedServices
            timeContainer.apply {
                // The title comes from the selected time and the value is the first order's total
                // service cost, without a tip.
                bindRow(
                    timeInfo.let {
                        when (it) {
                            is TimeSlot -> it.time?.run {
                                TemporalText(this,
                                    R.string.date_time_at,
                                    listOf(
                                        DateUtils.getDayText(null, this),
                                        DateUtils.getTimeText(null, this)
                                    )
                                )
                            }
                            is WaitingList -> it.day?.run {
                                // A waiting list entry shows only its day, and a null day gives a
                                // null title.
                                TemporalText(this, R.string.booking_cart_waiting_list_date)
                            }
                            null -> null
                        }
                    },
                    resolvedServices?.getTotalCostText(0L))
            }

            // Tips and the total price appear only when every order is complete. Otherwise
            // renderTips gets null so the tips section can be cleared.
            if (state.orderSelection.allOrdersComplete) {
                renderTips(state.bookingInfo.orderSelection)
                totalPrice.bindText(cartTipTotal(state.bookingInfo))
            } else {
                renderTips(null)
            }
        }
    }

    init {
        // Fires on every appearance change. Only non-hidden appearances consume the pending
        // action, so an action queued while the sheet is hidden waits until it reappears.
        behavior.addAppearanceCallback(appearanceChangedListener = { appearance, _ ->
            if (appearance != HiddenBottomSheetAppearance) {
                pendingAction?.invoke()
                pendingAction = null
            }
        })
    }

    /**
     * When the child count already matches, the existing rows are rebound. For example, two
     * children and two rows are reused, while two children and one row are all removed and one new
     * row is inflated. Empty rows with no children bind nothing, and empty rows with children
     * clear the container.
     */
    private fun LinearLayout.renderServiceRows(rows: List<Pair<Text?, Text?>>) {
        val views =
            if (childCount == rows.size) {
                children.map {
                    ItemBookingCartRowTitleValueBinding.bind(it)
                }.toList()
            } else {
                removeAllViews()
                // Rows are inflated against this container for layout params but not attached,
                // then added one by one in the same order as rows.
                val inflater = LayoutInflater.from(this@BookingCartUIHelperRenderer.context)
                rows.map {
                    ItemBookingCartRowTitleValueBinding.bind(
                        inflater.inflate(
                            R.layout.item_booking_cart_row_title_value,
                            this,
                            false
                        )
                            .apply {
                                // Only newly inflated rows get this top padding. Reused rows keep
                                // whatever padding they already have.
                                updatePadding(
                                    top = resources.getDimensionPixelSize(R.dimen.grid_0_5)
                                )
                                addView(this)
                            }
                    )
                }
            }
        // Both branches produce exactly rows.size bindings, so the index lookup stays in range.
        rows.forEachIndexed { idx, (title, value) ->
            views[idx].bindRow(title, value)
        }
    }

    private fun ItemBookingCartRowTitleValueBinding.bindRow(title: Text?, value: Text?) {
        // Null title or value stays null. Otherwise the Text is rendered with the renderer's
        // context before it reaches renderRow.
        renderRow(this, title?.render(context), value?.render(context))
    }

    /**
     * Each read of this property returns a new lambda that forwards its argument to applyState.
     */
    private val StateRenderCallback: (State) -> Unit

    get() = {
        val state = it
        applyState(state)
    }

    /**
     * Each read returns a lambda that reapplies the stored snapshot when one exists.
     */
    private val PendingStateRenderAction: () -> Unit

    get() = {
        state?.also(::applyState)
    }

    // Runs the action only when a state is present that has no services shown
    private fun renderOrPostpone(action: () -> Unit): () -> Unit = {
        val state = state
        if (state != null && !state.hasServicesAndIsVisible) {
            // Reached only when a snapshot is stored and its first order has no services or the
            // cart is hidden.
            action()
        }
    }

    /**
     * False when there is no first order, when its services are null or empty, or when the cart is
     * hidden.
     */
    private val State.hasServicesAndIsVisible
    get() = !orderSelection.firstApptOrder?.services.isNullOrEmpty()
    && cartInfoIsVisible
}
