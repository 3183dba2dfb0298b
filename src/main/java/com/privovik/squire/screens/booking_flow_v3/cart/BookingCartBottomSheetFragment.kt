/*
 * Shows the booking cart as a bottom sheet whose content layout is inflated asynchronously into a
 * stub, sending button clicks to the view model as BookingCart messages. State arrives through
 * render; until the content exists it is handed to the async delegate, and afterwards it is spread
 * over the renderer, behaviour and enable helpers. The helpers are built lazily through
 * lifecycle-bound delegates and read as nullable values with !!. They reach each other: the
 * renderer drives the tips controller, and both the tips and behaviour helpers write into
 * enableHelper.
 */
package com.privovik.squire.screens.booking_flow_v3.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.lifecycleVar as delegate
import com.privovik.common.insets.applyDefaultBottomInsets as consumeBottomBarsInsets
import com.privovik.common.insets.applyDefaultTopInsets as consumeStatusBarInsets
import com.privovik.common.presentation.fragments.bottom_sheet.BottomSheetCoordinatorFragment
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.HiddenBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.logic.NestedScrollingBottomSheetBehavior
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.common.presentation.viewmodel.ViewModelFactory
import com.privovik.common.utils.viewBindingFragment
import com.privovik.resources.Color
import com.privovik.resources.Text
import com.privovik.squire.data.features.tips.Tip
import com.privovik.squire.databinding.FragmentBookingCartV1Binding
import com.privovik.squire.databinding.ItemBookingCartRowTitleValueBinding
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squireui.utils.setOptionalText
import com.privovik.squireui.widgets.async.AsyncViewStub
import com.privovik.squireui.widgets.async.viewAsync
import toothpick.config.Module

/**
 * The main layout is only a container that holds the async stub; the real cart layout is inflated
 * later by asyncViewDelegate.
 */
class BookingCartBottomSheetFragment :
    BottomSheetCoordinatorFragment<BookingCart.State, BookingCart.Msg, BookingCart.Deps>(
        mainRes = R.layout.view_async_container,
    ) {

    companion object {}

    /**
     * Built on first access with no thread synchronization, using a factory that receives the
     * fragment's scope and the fragment itself.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ViewModelFactory(scope, this)).get(BookingCartViewModel::class.java)
    }

    /**
     * Binds the inflated cart content, so it throws if read while contentView() is still null,
     * that is, before the async inflation has produced a view.
     */
    private val binding: FragmentBookingCartV1Binding by viewBindingFragment { _ ->
        FragmentBookingCartV1Binding.bind(contentView()!!)
    }

    private val cartBackgroundColor = Color.ThemeColor(R.attr.squireColorCartBackground)

    /**
     * The cast holds because createBehavior always builds a NestedScrollingBottomSheetBehavior.
     * The toggle for user click events is inverted into blockScroll, so enabling clicks unblocks
     * scrolling.
     */
    private val behaviourHelper by delegate {
        BookingCartUIHelperBehaviour(
            behavior = bottomSheetBehavior as NestedScrollingBottomSheetBehavior<FrameLayout>,
            binding,
            listOf<ViewGroup>(
                binding.nestedScrollView,
                binding.motionLayoutFooter,
                binding.buttonsContainer,
            ),
            approveOrder = { dispatch(BookingCart.Msg.OnApproveOrder) },
            disapproveOrder = { dispatch(BookingCart.Msg.OnDisapproveOrder) },
            userClickEventsEnable = { enableHelper!!.blockScroll = !it },
            motionEffectsEnabledFlow = { enableHelper!!.enabledState }
        )
    }

    /**
     * A tip choice is dispatched as is, and null is allowed. Text values are rendered with the
     * context before reaching bindRow. While the custom tip field has focus, tips are disabled in
     * enableHelper.
     */
    private val tipViewsController by delegate {
        BookingCartUIHelperTips(
            binding,
            onTipSelected = { tip: Tip? -> dispatch(BookingCart.Msg.OnTipSelected(tip)) },
            renderRow = { row: ItemBookingCartRowTitleValueBinding, title: Text?, value: Text? ->
                bindRow(
                    row,
                    title?.render(requireContext()),
                    value?.render(requireContext())
                )
            },
            onCustomTipViewFocused = {
                enableHelper!!.tipsEnabled = !it
            },
        )
    }

    /**
     * The tip changer is hidden both when there is no selection and when the selection has no
     * tipInfo; it is shown only when tipInfo is present.
     */
    private val renderer by delegate {
        BookingCartUIHelperRenderer(
            context = requireContext(),
            behavior = bottomSheetBehavior as NestedScrollingBottomSheetBehavior<FrameLayout>,
            binding = binding,
            renderTips = { selection: BookingOrderSelection? ->
                if (selection == null) {
                    tipViewsController!!.hideTipChanger()
                } else {
                    selection.tipInfo?.let { tipViewsController!!.renderTipChanger(it) } ?: tipViewsController!!.hideTipChanger()
                }
            },
            renderRow = { row: ItemBookingCartRowTitleValueBinding, title: CharSequence?, value: CharSequence? ->
                bindRow(row, title, value)
            },
        )
    }

    /**
     * Holds the click, scroll and tips enable flags that the other helpers and render write into.
     */
    private val enableHelper by delegate {
        BookingCartUIHelperEnable(binding)
    }

    /**
     * createInflater runs once the cart layout has been inflated into the stub. It wires the
     * listeners and insets and then releases the enter transition that onCreateView postponed.
     */
    private val asyncViewDelegate by viewAsync(
        R.layout.fragment_booking_cart_v1,
        this,
        viewProvider = { contentView() as AsyncViewStub },
        createInflater = {
            with(binding) {
                // Each click dispatches a new message instance. The top and bottom inset views
                // absorb the status bar and bottom bar insets.
                deleteCartContainer.setOnClickListener { dispatch(BookingCart.Msg.OnDeleteCart()) }
                topInsets.consumeStatusBarInsets()
                bottomInsets.consumeBottomBarsInsets()
            }
            with(binding) {
                buttonChooseTime.setOnClickListener { dispatch(BookingCart.Msg.OnSelectTimeClicked()) }
                buttonNextAvailableTime.setOnClickListener { dispatch(BookingCart.Msg.OnSelectNextAvailableTimeClicked()) }
                buttonImDone.setOnClickListener { dispatch(BookingCart.Msg.OnApproveOrder) }
                buttonToPayment.setOnClickListener { dispatch(BookingCart.Msg.OnPaymentClicked()) }
            }
            startPostponedEnterTransition()
        },
        render = { state: BookingCart.State -> render(state) },
    )

    private fun bindRow(
        row: ItemBookingCartRowTitleValueBinding,
        title: CharSequence?,
        value: CharSequence?
    ) {
        // The row is hidden only when the title is null; a row that has a title but a null value
        // stays visible.
        row.root.visibility = if (title != null) View.VISIBLE else View.GONE
        row.title.setOptionalText(title)
        row.value.setOptionalText(value)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set before the base view is created so that the enter transition waits for the async
        // content, where createInflater starts it.
        enterTransitionPostponed = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isDismissible = false
    }

    /**
     * Supplies the single BookingCartModule, which is given this fragment.
     */
    override fun modules(): Array<Module> = emptyArray<Module>() + BookingCartModule(this)

    override val backgroundColor: Color get() = cartBackgroundColor


    override fun createBehavior(): SquireBottomSheetBehavior<*> = NestedScrollingBottomSheetBehavior<FrameLayout>(requireContext())

    /**
     * Returns the same behavior instance as a NestedScrollingBottomSheetBehavior; it is valid only
     * after createBehavior has run.
     */
    fun requireBehavior(): SquireBottomSheetBehavior<*> = bottomSheetBehavior as NestedScrollingBottomSheetBehavior<*>

    override fun initBehavior(behavior: SquireBottomSheetBehavior<*>, container: ViewGroup) {
        super.initBehavior(behavior, container)
        // start view with invisible state
        behavior.showAppearance(HiddenBottomSheetAppearance)
    }

    /**
     * A no-op kept for callers; all view setup happens in createInflater.
     */
    fun initViews() = Unit

    override fun render(state: BookingCart.State) {
        // If setPendingState returns true, the method returns before any helper or binding is
        // used, so nothing here touches views that do not exist yet.
        if (asyncViewDelegate!!.setPendingState(state)) return

        renderer!!.applyState(BookingCartUIHelperRenderer.State.from(state))

        val behaviour = behaviourHelper!!
        val scope = viewLifecycleOwner.lifecycleScope
        // Any primary action other than Nothing counts as present.
        val hasPrimaryAction = state.primaryAction != BookingCart.State.PrimaryAction.Nothing
        val orderSelection = state.bookingOrderSelection
        // True once every order is complete and the order is not confirmed yet (the swipe-up
        // approval).
        val isModifiedNewBooking = orderSelection.allOrdersComplete && !state.bookingInfo.orderConfirmed
        // Uses the hash of the first appointment order's services, or 0 when there is no first
        // order, so the behaviour helper sees a different value whenever that service list
        // changes.
        val selectionHash = orderSelection.firstApptOrder?.services?.hashCode() ?: 0
        behaviour.render(
            scope,
            BookingCartUIHelperBehaviour.RenderState(
                state.cartVisibility,
                hasPrimaryAction,
                isModifiedNewBooking,
                selectionHash,
            ),
        )

        // Clicks stay enabled only when the parent is not processing, the secondary action is not in
        // progress and no load is running; any one of these blocks input.
        enableHelper?.allowToClick = !state.parentProcessing &&
            state.secondaryAction != BookingCart.State.SecondaryAction.Progress &&
            !state.bookingInfo.cartInfoIsLoading
    }
}
