/*
 * Draws the booking cart bottom sheet from a State snapshot: action buttons, shop name,
 * appointment count badge, appointment views, the time and services row, prices, guest banners and
 * tips. render stores the latest state and either draws it at once through renderState, or leaves
 * a RenderOrPostponeAction in pendingAction. It draws at once when the first appointment has
 * services and the cart info is visible. The sheet behavior callback runs that action once the
 * sheet reaches its hidden appearance, and the action draws whatever state is stored at that
 * moment. renderState sits in the companion and reaches into the renderer's binding, transitions
 * and callbacks, so the action classes can call it with a renderer.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.v2

import android.content.Context
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.children
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior
import com.privovik.common.presentation.fragments.bottom_sheet.logic.addAppearanceCallback
import com.privovik.common.utils.context
import com.privovik.common.utils.DateUtils
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.HiddenBottomSheetAppearance
import com.privovik.resources.Text
import com.privovik.squire.databinding.FragmentBookingCartV2Binding
import com.privovik.squire.databinding.ItemBookingCartV2RowTitleValueBinding
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.cart.v2.view.CartAppointmentView
import com.privovik.squire.screens.booking_flow_v3.cart.v2.view.CartApptUiModel
import com.privovik.squire.utils.toServicesText
import com.privovik.squireui.utils.bindString
import com.privovik.squireui.utils.bindText
import kotlin.math.max
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.Fade

/**
 * The behavior is used only in init to register the appearance callback and is not kept; the three
 * lambdas come from the owner and are called during renderState or on banner clicks.
 */
internal class BookingCartV2UIHelperRenderer(
    private val context: Context,
    behavior: SquireBottomSheetBehavior<FrameLayout>,
    private val binding: FragmentBookingCartV2Binding,
    private val renderTips: (BookingOrderSelection?) -> Unit,
    private val addGuestClick: () -> Unit,
    private val renderRow: (row: ItemBookingCartV2RowTitleValueBinding, key: CharSequence?, value: CharSequence?) -> Unit,
) {

    /**
     * Immutable snapshot of what the cart shows; renderState reads only this, except that badge
     * visibility is compared against the current view.
     */
    data class State(
        val bookingInfo: BookingInfo,
        val primaryAction: BookingCartV2.State.PrimaryAction,
        val secondaryAction: BookingCartV2.State.SecondaryAction,
        val cartIsMinimized: Boolean,
        val cartInfoIsVisible: Boolean,
        val cartApptUiModels: List<CartApptUiModel>,
        val subTotalPriceText: Text?,
        val showAddGuestBanner: Boolean,
        val showApptsLimitReached: Boolean,
    ) {
        /**
         * Empty companion, so extension functions can be declared on State.Companion.
         */
        companion object;

        val orderSelection = bookingInfo.orderSelection
        /**
         * True from two appointment models up, and it drives the count badge visibility.
         */
        val hasMultipleAppts: Boolean = cartApptUiModels.size > 1
    }

    /**
     * Latest state passed to render; postponed actions read it when they run, so they draw the
     * newest state rather than the one current when they were created.
     */
    var state: State? = null

    /**
     * At most one postponed draw is held. Each render that cannot draw now replaces it, one that
     * can draw clears it, and it is also cleared after it runs on hide.
     */
    var pendingAction: (() -> Unit)? = null

    init {
        // Only the hidden appearance runs the postponed draw, and other appearances leave it
        // waiting. Clearing it afterwards keeps a later hide from redrawing.
        behavior.addAppearanceCallback(appearanceChangedListener = { appearance, _ ->
            if (appearance == HiddenBottomSheetAppearance) {
                pendingAction?.invoke()
                pendingAction = null
            }
        })

        // Only the banner's title is the click target, not the banner root.
        binding.addGuestBanner.title.setOnClickListener {
            addGuestClick()
        }
    }

    /**
     * Lazy, so binding is not touched until the badge first becomes visible; with no targets,
     * ChangeBounds animates the bounds of every view under the scene root.
     */
    private val showApptsCountTransitionSet by lazy {
        TransitionSet().apply {
            setDuration(150L)
            addTransition(ChangeBounds())
        }
    }

    /**
     * Only the badge is targeted here, so it shrinks and fades over 150 ms while other views take
     * their new bounds without animation.
     */
    private val hideApptsCountTransitionSet by lazy {
        TransitionSet().apply {
            setDuration(150L)
            addTransition(
                ChangeBounds().apply {
                    addTarget(binding.apptsCount)
                },
            )
            addTransition(Fade().apply { addTarget(binding.apptsCount) })
        }
    }

    /**
     * Keeps [state] and shows it while the cart shows its content. Once the content goes away the
     * sheet keeps what it shows until it is hidden, and the latest state is drawn then (unless the
     * content came back meanwhile, which drew it already).
     */
    fun render(state: State) {
        this.state = state
        // Drawing now makes any postponed draw obsolete, so it is dropped before rendering.
        if (isEmptyCartInfoVisible(state)) {
            pendingAction = null
            renderState(this, state)
        } else {
            // On hide, RenderOrPostponeAction checks the stored state again and
            // RenderPendingStateAction draws it.
            pendingAction = RenderOrPostponeAction(this, RenderPendingStateAction(this))
        }
    }

    companion object {

        /**
         * A null first order gives null services, which isNullOrEmpty counts as empty, so the
         * result is false; e.g. one service with cartInfoIsVisible true gives true.
         */
        fun isEmptyCartInfoVisible(state: State): Boolean {
            return !state.orderSelection.firstApptOrder?.services.isNullOrEmpty() &&
                state.cartInfoIsVisible
        }

        /**
         * Touches views directly, so it must run on the main thread like any Android view update.
         */
        fun renderState(renderer: BookingCartV2UIHelperRenderer, state: State) {
            fun renderMotionLayoutButtons() {
                renderer.binding.run {
                    buttonChooseTime.isVisible =
                        state.primaryAction == BookingCartV2.State.PrimaryAction.TimeAdjustment
                    buttonNextAvailableTime.isVisible =
                        state.primaryAction == BookingCartV2.State.PrimaryAction.TimeAdjustment
                    buttonImDone.isVisible =
                        state.primaryAction == BookingCartV2.State.PrimaryAction.Confirmation
                    buttonToPayment.isVisible =
                        state.primaryAction == BookingCartV2.State.PrimaryAction.Payment

                    // A null first order or a null waitingList flag picks the payment label and
                    // hides the footer text; only true switches both.
                    val finalApptOrder = state.orderSelection.firstApptOrder
                    buttonToPayment.setText(
                        when (finalApptOrder?.waitingList) {
                            true -> R.string.booking_cart_continue_to_waiting_list
                            else -> R.string.booking_cart_continue_to_payment
                        },
                    )
                    motionLayoutFooterText.isVisible =
                        finalApptOrder?.waitingList ?: false
                }
            }

            renderMotionLayoutButtons()

            renderer.binding.run {
                buttonChooseTime.isVisible =
                    state.primaryAction == BookingCartV2.State.PrimaryAction.TimeAdjustment
                buttonNextAvailableTime.isVisible =
                    state.primaryAction == BookingCartV2.State.PrimaryAction.TimeAdjustment
                buttonImDone.isVisible =
                    state.primaryAction == BookingCartV2.State.PrimaryAction.Confirmation
                buttonToPayment.isVisible =
                    state.primaryAction == BookingCartV2.State.PrimaryAction.Payment

                val finalApptOrder = state.orderSelection.firstApptOrder
                buttonToPayment.setText(
                    when (finalApptOrder?.waitingList) {
                        true -> R.string.booking_cart_continue_to_waiting_list
                        else -> R.string.booking_cart_continue_to_payment
                    },
                )
            }

            // Text is null when no shop is selected.
            renderer.binding.shopName.bindText(
                state.orderSelection.shop?.let { Text.PlainText(it.name) },
            )

            val apptCount =
                max(state.cartApptUiModels.size, 2).toString()
            renderer.binding.apptsCount.bindString(apptCount)

            // Animates only when the badge's visibility must change. beginDelayedTransition has to
            // run before the visibility is set so that the change is captured.
            if (renderer.binding.apptsCount.isVisible != state.hasMultipleAppts) {
                val transitionSet: TransitionSet = if (state.hasMultipleAppts) {
                    renderer.showApptsCountTransitionSet
                } else {
                    renderer.hideApptsCountTransitionSet
                }

                TransitionManager.beginDelayedTransition(
                    renderer.binding.root,
                    transitionSet,
                )

                renderer.binding.apptsCount.isVisible = state.hasMultipleAppts
            }

            renderer.binding.minimizedPrice.bindText(state.subTotalPriceText)

            // Existing appointment views are reused when their count still matches
            val apptViews =
                renderer.binding.apptsContainer
                    .let { container ->
                        if (container.childCount == state.cartApptUiModels.size) {
                            // The cast needs the container to hold only CartAppointmentView
                            // children, which the else branch provides when it builds them.
                            container.children
                                .map { it as CartAppointmentView }
                                .toList()
                        } else {
                            // When the count changes, e.g. two views for three models, all views
                            // are dropped and three new ones are added in order, so view ix
                            // matches model ix.
                            container.removeAllViews()
                            List(state.cartApptUiModels.size) {
                                CartAppointmentView(renderer.binding.context).also { view ->
                                    container.addView(view)
                                }
                            }
                        }
                    }

            // Every view is rebound on each render, whether it was reused or newly created.
            apptViews
                .forEachIndexed { ix, view ->
                    view.bind(state.cartApptUiModels[ix])
                }

            renderer.binding.addGuestBanner.root.isVisible = state.showAddGuestBanner
            renderer.binding.addGuestBannerLimitReached.root.isVisible =
                state.showApptsLimitReached

            // run takes a nullable receiver: with no first order, this is null and both key and
            // value of the row end up null.
            state.orderSelection.firstApptOrder
                .run {
                    val info =
                        when (val timeInfo = this?.timeInfo) {
                            is BookingOrderSelection.SelectedTimeInfo.TimeSlot -> {
                                val ts = timeInfo.time
                                // A TimeSlot with a null time, like a WaitingList with a null day,
                                // leaves the row without a key.
                                ts?.let {
                                    Text.TemporalText(
                                        ts,
                                        R.string.date_time_at,
                                        listOf(
                                            DateUtils.getDayText(null, ts),
                                            DateUtils.getTimeText(null, ts),
                                        ),
                                    )
                                }
                            }

                            is BookingOrderSelection.SelectedTimeInfo.WaitingList -> {
                                timeInfo.day?.let { day ->
                                    Text.TemporalText(
                                        day,
                                        R.string.booking_cart_waiting_list_date,
                                    )
                                }
                            }

                            null -> null
                        }

                    // The key is the time text and the value the resolved services text, both
                    // turned into CharSequence with the renderer's context.
                    renderer.renderRow(
                        renderer.binding.timeContainer,
                        info?.render(renderer.context),
                        this?.resolvedServices?.toServicesText()?.render(renderer.context),
                    )
                }

            // The total comes from the whole booking info, while subTotalPriceText feeds only the
            // minimized price.
            renderer.binding.totalPrice.bindText(
                cartTotalLabel(state.bookingInfo),
            )

            renderer.renderTips(
                state.orderSelection.run {
                    // Tips get the selection only once every order is complete, and null
                    // otherwise.
                    if (allOrdersComplete) this else null
                },
            )
        }
    }
}
