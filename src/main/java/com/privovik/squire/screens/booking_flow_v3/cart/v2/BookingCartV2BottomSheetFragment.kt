/*
 * Shows the booking cart as a bottom sheet whose content is inflated asynchronously into a
 * container layout. Each state from the view model goes to render, which stops early while the
 * async delegate still holds it pending, and otherwise turns it into a renderer state and a
 * behaviour render state. The renderer, behaviour and tip helpers share the binding and receive
 * callbacks that turn user actions into Msg dispatches. The enable helper combines flags set from
 * the state, the behaviour and the tip views. Click listeners are wired once, when the async
 * layout is inflated, and only then does the postponed enter transition start.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.insets.applyDefaultBottomInsets as applyBottomInsets
import com.privovik.common.insets.applyDefaultTopInsets as applyTopInsets
import com.privovik.common.lifecycleVar
import com.privovik.common.presentation.fragments.bottom_sheet.BottomSheetCoordinatorFragment
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.HiddenBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.logic.NestedScrollingBottomSheetBehavior
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.utils.viewBindingFragment
import com.privovik.resources.Color
import com.privovik.squire.databinding.FragmentBookingCartV2Binding
import com.privovik.squire.databinding.ItemBookingCartV2RowTitleValueBinding
import com.privovik.squire.screens.booking_flow_v3.cart.v2.BookingCartV2.State.CartVisibility
import com.privovik.squire.screens.booking_flow_v3.cart.v2.BookingCartV2.State.SecondaryAction
import com.privovik.squire.screens.booking_flow_v3.cart.v2.view.CartApptUiModel
import com.privovik.squire.utils.getCostText
import com.privovik.squire.utils.getTotalCostText
import com.privovik.squireui.utils.setTextOrGone
import com.privovik.squireui.widgets.async.AsyncViewStub
import com.privovik.squireui.widgets.async.viewAsync
import toothpick.config.Module

class BookingCartV2BottomSheetFragment :
    BottomSheetCoordinatorFragment<BookingCartV2.State, BookingCartV2.Msg, BookingCartV2.Deps>(
        mainRes = R.layout.view_async_container,
    ) {

    /**
     * Supplies the State, Msg and Deps types that parameterise the coordinator base class.
     */
    override val viewModel by viewModel<BookingCartV2ViewModel>()

    val binding by viewBindingFragment(FragmentBookingCartV2Binding::bind)
    private val cartBackgroundColor = Color.TRANSPARENT
    /**
     * The getter always returns the transparent color held in the field above.
     */
    override val backgroundColor: Color get() = cartBackgroundColor
    /**
     * Wires the dependency module for this fragment, passing the fragment itself to it.
     */
    override fun modules(): Array<Module> = arrayOf(BookingCartV2Module(this))

    private val behaviourHelper by lifecycleVar {
        // The cast works because createBehavior returns a NestedScrollingBottomSheetBehavior. The
        // callbacks use enableHelper with !!, so they rely on it being created by the time they
        // run. The isAutoExpand value is written directly into enableFromML.
        BookingCartV2UIHelperBehaviour(
            bottomSheetBehavior = bottomSheetBehavior as NestedScrollingBottomSheetBehavior<FrameLayout>,
            binding = binding,
            viewsToHideIfMinimized = listOf(binding.nestedScrollView, binding.motionLayoutFooter, binding.buttonsContainer),
            approveOrder = { dispatch(BookingCartV2.Msg.OnApproveOrder) },
            onCartMinimized = {
                dispatch(BookingCartV2.Msg.OnCartMinimized)
            },
            userClickEventsEnable = { isAutoExpand -> enableHelper!!.enableFromML = isAutoExpand },
            backgroundView = binding.cartBackground,
            motionEffectsEnabledFlow = { enableHelper!!.enabledState },
        )
    }

    private val tipViewsController by lifecycleVar {
        // When the custom tip field is focused (opened true), enableFromTips becomes false; when
        // focus leaves, it becomes true again.
        BookingCartV2UIHelperTips(
            binding = binding,
            onTipSelected = { tip ->
                dispatch(BookingCartV2.Msg.OnTipSelected(tip))
            },
            renderRow = { view, labelText, valueText ->
                view.bindRow(labelText?.render(requireContext()), valueText?.render(requireContext()))
            },
            onCustomTipViewFocused = { opened ->
                enableHelper!!.enableFromTips = opened.not()
            }
        )
    }

    private val renderer by lifecycleVar {
        BookingCartV2UIHelperRenderer(
            context = requireContext(),
            behavior = bottomSheetBehavior as NestedScrollingBottomSheetBehavior<FrameLayout>,
            binding = binding,
            renderTips = { tipInfo ->
                with(tipViewsController!!) {
                    // A null tipInfo hides the tip changer, and so does a tip that is disabled or
                    // has no inner info. For example, tipEnabled true with a null inner info hides
                    // it; only an enabled tip with info renders.
                    if (tipInfo == null) {
                        hideTipChanger()
                    } else if (tipInfo.tipEnabled && tipInfo.tipInfo != null) {
                        renderTipChanger(tipInfo.tipInfo!!)
                    } else {
                        hideTipChanger()
                    }
                }
            },
            addGuestClick = { dispatch(BookingCartV2.Msg.OnAddGuestClicked()) },
            renderRow = { view, labelText, valueText ->
                view.bindRow(labelText, valueText)
            },
        )
    }

    /**
     * Public so other code can reach the enable flags; render null-checks it rather than using !!.
     */
    val enableHelper by lifecycleVar {
        BookingCartV2UIHelperEnable(binding)
    }

    /**
     * Uses view_async_container as the main layout and inflates fragment_booking_cart_v2 into the
     * stub asynchronously. Listeners are set in createInflater because the binding's views exist
     * only after that inflation.
     */
    private val asyncViewDelegate by viewAsync<BookingCartV2.State>(
        layoutId = R.layout.fragment_booking_cart_v2,
        fragment = this,
        viewProvider = { contentView() as AsyncViewStub },
        createInflater = {
            binding.run {
                deleteCartContainer.setOnClickListener { dispatch(BookingCartV2.Msg.OnDeleteCart()) }
                // Top and bottom inset views get the default system-bar padding so the sheet
                // content clears the status and navigation bars.
                topInsets.applyTopInsets()
                bottomInsets.applyBottomInsets()
            }
            binding.run {
                headerBackground.setOnClickListener { dispatch(BookingCartV2.Msg.OnExpandCartClicked()) }
                closeCart.setOnClickListener { dispatch(BookingCartV2.Msg.OnMinimizeCartClicked()) }
                buttonChooseTime.setOnClickListener { dispatch(BookingCartV2.Msg.OnChooseTimeClicked()) }
                buttonNextAvailableTime.setOnClickListener { dispatch(BookingCartV2.Msg.OnSelectNextAvailableTimeClicked()) }
                // Done adding to the order: the order is approved and the sheet stays.
                buttonImDone.setOnClickListener { dispatch(BookingCartV2.Msg.OnApproveOrder) }
                buttonToPayment.setOnClickListener { dispatch(BookingCartV2.Msg.OnPaymentClicked()) }
            }
            startPostponedEnterTransition()
        },
        render = { state -> render(state) }
    )

    override fun createBehavior(): SquireBottomSheetBehavior<*> {
        // Every later cast of bottomSheetBehavior to NestedScrollingBottomSheetBehavior relies on
        // this concrete type.
        return NestedScrollingBottomSheetBehavior<FrameLayout>(requireContext())
    }

    override fun initBehavior(
        behavior: SquireBottomSheetBehavior<*>,
        container: ViewGroup
    ) {
        super.initBehavior(behavior, container)
        // The sheet starts in the hidden appearance; the behaviour helper's later renders drive
        // what is shown.
        behavior.showAppearance(HiddenBottomSheetAppearance)
    }

    fun requireBehavior(): SquireBottomSheetBehavior<*> {
        // Gives callers the nested-scrolling instance but exposes it only as the base behaviour
        // type.
        return bottomSheetBehavior as NestedScrollingBottomSheetBehavior<*>
    }

    override fun render(state: BookingCartV2.State) {
        // The delegate is given render as its render callback, so a state it keeps pending is not
        // drawn here.
        if (asyncViewDelegate!!.setPendingState(state)) return
        renderer!!.render(
            BookingCartV2UIHelperRenderer.State(
                bookingInfo = state.bookingInfo,
                primaryAction = state.primaryAction,
                secondaryAction = state.secondaryAction,
                cartIsMinimized = state.cartVisibility == CartVisibility.Minimized,
                cartInfoIsVisible = state.cartVisibility != CartVisibility.Hidden,
                cartApptUiModels = state.bookingInfo.orderSelection.apptsInfo?.apptsOrders?.map { apptsOrder ->
                    val sharedServices = apptsOrder.services?.drop(1)
                    // firstOrNull() yields null on an empty services list; drop(1) above yields an
                    // empty list in that case, so neither call constrains the input.
                    val shareService = apptsOrder.services?.firstOrNull()
                    // the tip only counts towards the price once the order is confirmed
                    val tipAmount = if (state.bookingInfo.orderConfirmed) {
                        apptsOrder.activeTipInfo?.selectedTip?.amount?.cents ?: 0L
                    } else {
                        0L
                    }
                    // With services [A, B, C], A becomes the main service and [B, C] the add-ons.
                    // If the order is confirmed with a selected tip of 500 cents, 500 goes into
                    // the subtotal; otherwise 0 does. The final barber is preferred over the
                    // effective one.
                    CartApptUiModel(
                        barberInfo = apptsOrder.finalBarberInfo ?: apptsOrder.effectiveBarberInfo,
                        mainService = shareService,
                        mainServicePriceText = shareService.getCostText(),
                        addonServices = sharedServices.orEmpty(),
                        subTotalPriceText = apptsOrder.services?.getTotalCostText(tipAmount),
                    )
                }.orEmpty(),
                subTotalPriceText = cartTotalLabel(state.bookingInfo),
                showAddGuestBanner = state.isSmallGroup,
                showApptsLimitReached = state.isLargeGroup
            )
        )
        // Auto-approve on swipe up is allowed only when every order is complete and not yet
        // confirmed. The hash of the first order's services, or 0 when there are none, serves as a
        // change marker for the behaviour helper.
        behaviourHelper!!.render(
            scope = viewLifecycleOwner.lifecycleScope,
            renderState = BookingCartV2UIHelperBehaviour.RenderState(
                cartVisibility = state.cartVisibility,
                allowSwipeUpAutoApprove = state.orderSelection.allOrdersComplete && !state.bookingInfo.orderConfirmed,
                additionalInfoHashCode = state.orderSelection.firstApptOrder?.services?.hashCode() ?: 0,
            )
        )
        val enum = enableHelper
        if (enum != null) {
            // The value is true only when all four conditions hold. For example, an expanded cart
            // that is not loading, has no Progress secondary action and no parent processing gives
            // true; a minimized cart gives false regardless of the rest.
            enum.enableFromState =
                state.cartVisibility != CartVisibility.Minimized &&
                        !state.bookingInfo.cartInfoIsLoading &&
                        state.secondaryAction != SecondaryAction.Progress &&
                        !state.parentProcessing
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set before super creates the view, so the transition is already postponed when the view
        // exists.
        enterTransitionPostponed = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    /**
     * The body is empty; calling it changes nothing.
     */
    fun onFragmentReady() {
        //do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These flags are set after super.onViewCreated: the sheet cannot be dismissed by the user
        // and raises no notification when it is hidden.
        isDismissible = false
        notifyOnHidden = false
    }

    private fun ItemBookingCartV2RowTitleValueBinding.bindRow(labelText: CharSequence?, valueText: CharSequence?) {
        // The row is visible only when a label exists. Title and value each go through
        // setTextOrGone, so with a label but a null value, the row stays while its value view is
        // handled separately.
        root.visibility = (if (labelText != null) View.VISIBLE else View.GONE)
        title.setTextOrGone(labelText)
        value.setTextOrGone(valueText)
    }

    companion object
}
