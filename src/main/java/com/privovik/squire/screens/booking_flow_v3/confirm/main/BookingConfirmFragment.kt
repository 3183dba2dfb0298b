/*
 * Shows the booking confirmation as a bottom sheet and turns the user's actions there into
 * BookingConfirm messages sent through dispatch. onViewCreated wires the sheet once: app bar
 * lifting, taps that hide the keyboard, the list's layout manager, one adapter delegate per row
 * type, and swipe-to-delete for discount rows. Each call to render rebuilds the whole row list
 * from the state, in this order: shop, payment method, contact details, price summary, book button
 * and terms. It then applies dismissibility, the top-right button state, the sheet height and a
 * one-shot dismiss. fullscreenState and fullscreenAnimJob carry the last applied height and any
 * pending height change from one render to the next.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main

import android.graphics.Rect
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView


import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.lifecycleVar
import com.privovik.common.presentation.fragments.bottom_sheet.BottomSheetFragment
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.ExpandedBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.WrapContentHeightBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior
import com.privovik.common.presentation.fragments.bottom_sheet.scrim.ScrimInfo
import com.privovik.common.presentation.fragments.delegates.FragmentButtonOrLoadingDelegate
import com.privovik.common.presentation.fragments.delegates.buttonOrLoadingDelegate
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.utils.AssertionException
import com.privovik.common.utils.context
import com.privovik.common.utils.hideKeyboard
import com.privovik.common.utils.viewBindingFragment
import com.privovik.resources.Color
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.common.Money
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.databinding.FragmentBookingConfirmBinding
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.data.toInfoDisplayMode
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.BookingConfirmContactInfoListItem
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.BookingConfirmPaymentMethodListItem
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.BookingConfirmPaymentMethodLoadingListItem
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.BookingConfirmShopInfoListItem
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.BookingConfirmShopInfoLoadingListItem
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.BookingConfirmSummaryAddCodeListItem
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.BookingConfirmTermsOfServiceListItem
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformationListItem
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.LeftRightTextsWithIconListItem
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.PromoOrGiftCardListItem
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.SwipeToDeleteDiscountTouchHelper
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.bookingConfirmContactInfoListItemDelegate
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.bookingConfirmPaymentMethodDelegate as bookingConfirmPaymentMethodListItemDelegate
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.bookingConfirmPaymentMethodLoadingDelegate as bookingConfirmPaymentMethodLoadingListItemDelegate
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.bookingConfirmShopInfoListItemDelegate
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.bookingConfirmShopInfoLoadingListItemDelegate
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.bookingConfirmSummaryAddCodeDelegate as bookingConfirmSummaryAddCodeListItemDelegate
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.bookingConfirmTermsOfServiceDelegate as bookingConfirmTermsOfServiceListItemDelegate
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.contactInformationDelegate as contactInformationListItemDelegate
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.leftRightTextsWithIconListItemDelegate
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.promoOrGiftCardItemDelegate as promoOrGiftCardListItemDelegate
import com.privovik.squire.screens.booking_flow_v3.confirm.main.data.BookingConfirmMapper
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.SquireUniqueListItem
import com.privovik.squireui.list.decoration.gap.BottomGap
import com.privovik.squireui.list.decoration.gap.TopGap
import com.privovik.squireui.list.delegates.LeftRightTextsListItem
import com.privovik.squireui.list.delegates.LeftRightTextsLoadingListItem
import com.privovik.squireui.list.delegates.PrimaryButtonListItem
import com.privovik.squireui.list.delegates.TextBlockListItem
import com.privovik.squireui.list.delegates.leftRightTextsListItemDelegate
import com.privovik.squireui.list.delegates.leftRightTextsLoadingListItemDelegate
import com.privovik.squireui.list.delegates.primaryButtonListItemDelegate
import com.privovik.squireui.list.delegates.textBlockListItemDelegate

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.max

import com.privovik.common.logging.Logger

/**
 * The base class is given the layout to inflate and is typed by the screen's State, Msg and Deps,
 * so render receives BookingConfirm.State and dispatch accepts BookingConfirm.Msg.
 */
class BookingConfirmFragment : BottomSheetFragment<BookingConfirm.State, BookingConfirm.Msg, BookingConfirm.Deps>(
    layoutRes = R.layout.fragment_booking_confirm,
) {
    override val viewModel: BookingConfirmViewModel by viewModel()

    /**
     * Bound from the fragment's root view on first access; render, hideKeyboard and every listener
     * set in onViewCreated read views through it.
     */
    private val binding: FragmentBookingConfirmBinding by viewBindingFragment {
        FragmentBookingConfirmBinding.bind(it)
    }

    /**
     * Both appearances are built once per fragment, so every height switch in initBehavior and
     * render passes the same instances to the sheet behavior.
     */
    private val wrapContentAppearance by lazy { WrapContentHeightBottomSheetAppearance() }
    private val expandedAppearance by lazy { ExpandedBottomSheetAppearance() }

    /**
     * Switches the header between the close button and a loader, driven by render's top-right
     * action; the providers are lambdas, so binding is only read when the delegate needs the
     * views, not when it is built.
     */
    private val buttonOrLoadingDelegate by lazy { buttonOrLoadingDelegate(
        loadingViewProvider = { binding.headerLoader },
        buttonViewProvider = { binding.close },
    ) }

    /**
     * The fullscreen flag last applied to the sheet; it starts as false to match the wrap-content
     * appearance set in initBehavior, so a first state with fullscreen false triggers no height
     * change.
     */
    private var fullscreenState: Boolean? by lifecycleVar(initializer = { false })
    /**
     * The pending height change launched by render; onClear cancels it, and render cancels the
     * previous job before starting another, so at most one delayed expand is waiting at a time.
     */
    private var fullscreenAnimJob: Job? by lifecycleVar(onClear = { it.cancel() })

    /**
     * A back press asks to go back only while the sheet is interactive; otherwise the press is
     * ignored here.
     */
    override fun provideBackButtonCallback(): () -> Unit = {
        if (isSheetInteractive()) {
            dispatch(BookingConfirm.Msg.OnBackClicked())
        }
    }

    override fun initBehavior(behavior: SquireBottomSheetBehavior<*>, container: ViewGroup) {
        // The base setup runs first; the scrim and the starting appearance are then set on top of
        // it.
        super.initBehavior(behavior, container)

        behavior.scrimInfo = ScrimInfo.fromContext(requireContext())
        // The sheet always opens at wrap-content height; render switches to the expanded
        // appearance only when the state asks for fullscreen.
        behavior.showAppearance(wrapContentAppearance)
    }

    fun hideKeyboard() {
        context?.hideKeyboard(binding.root)
        // Clearing the list's focus takes focus away from any text field inside a row, so the
        // field does not keep focus after the keyboard is hidden.
        binding.list.clearFocus()
    }

    /**
     * The book button's action: closes the keyboard and asks to book.
     */
    fun onConfirmClick() {
        hideKeyboard()
        // Sends the same message as the book button row in the list, so both entry points behave
        // alike.
        dispatch(BookingConfirm.Msg.OnBookClicked())
    }

    /**
     * Only forwards to the base class; the layout is inflated there from layoutRes.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A dismissal reported by the base class is passed on as OnScreenDismissed, so the state
        // side learns that the sheet has gone away.
        onDismissListener = { dispatch(BookingConfirm.Msg.OnScreenDismissed) }

        // A local copy, so the listeners below capture this binding value instead of reading the
        // delegated property each time.
        val binding = binding

        val appBarLayout = binding.appBarLayout
        val list = binding.list

        // app bar lifting follows the list scroll
        if (appBarLayout.parent is CoordinatorLayout) {
            // The custom lift listeners are attached only when the app bar is not inside a
            // CoordinatorLayout and its own liftOnScroll is off; in either other case the error is
            // reported through Logger and no listeners are attached.
            Logger.reportError(AssertionException("parent can not be CoordinatorLayout"))
        } else if (appBarLayout.isLiftOnScroll) {
            Logger.reportError(AssertionException("custom lift logic should be disabled"))
        } else {
            // One listener reacts to list layout passes, such as when render replaces the rows
            // without any scrolling, and the other reacts to scrolling; both are given the app bar
            // and the list.
            list.addOnLayoutChangeListener(LiftOnLayoutChangeListener(appBarLayout, list))
            list.addOnScrollListener(LiftOnScrollListener(appBarLayout, list))
        }

        // clicking on the sheet
        binding.container.setOnClickListener { hideKeyboard() }

        // clicking on empty area
        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            // Fires on a confirmed single tap anywhere in the list, on a row or on empty space,
            // and hides the keyboard; performClick keeps the list's click handling and
            // accessibility events in step with the tap.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                binding.list.performClick()
                hideKeyboard()
                // The tap is reported as not consumed.
                return false
            }
        }
        val gestureDetector = GestureDetectorCompat(binding.context, gestureListener)
        // Every touch on the list is also fed to the detector; the listener returns whatever the
        // detector returns for that event.
        list.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }

        // list
        list.layoutManager = object : LinearLayoutManager(context) {
            // The list scrolls itself to bring a child into view only when that child contains a
            // focusable view, such as a row with a text field that gains focus; a request from any
            // other child returns false and the list stays where it is.
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
                focusedChildVisible: Boolean
            ): Boolean {
                return if (child.hasFocusable()) {
                    super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible)
                } else {
                    false
                }
            }
        }
        // With no item animator, rows that render replaces on each state change update in place
        // without change animations.
        list.itemAnimator = null
        // Registers a delegate for each row type that render builds; a new row type added in
        // render also needs a delegate here before it can be shown.
        list.setDelegates(
            primaryButtonListItemDelegate {
                // The book button row hides the keyboard before asking to book, the same order as
                // onConfirmClick.
                hideKeyboard()
                dispatch(BookingConfirm.Msg.OnBookClicked())
            },
            leftRightTextsListItemDelegate(),
            leftRightTextsLoadingListItemDelegate(),
            bookingConfirmTermsOfServiceListItemDelegate(),
            leftRightTextsWithIconListItemDelegate {
                // Tapping the taxes-and-fees row asks for its details; render adds that row only
                // when a payment method is selected.
                dispatch(BookingConfirm.Msg.OnTaxesAndFeesClicked())
            },
            bookingConfirmSummaryAddCodeListItemDelegate { dispatch(BookingConfirm.Msg.OnAddCodeClicked()) },
            bookingConfirmShopInfoLoadingListItemDelegate(),
            bookingConfirmShopInfoListItemDelegate(),
            textBlockListItemDelegate(null),
            bookingConfirmContactInfoListItemDelegate { dispatch(BookingConfirm.Msg.OnContactCardClicked()) },
            bookingConfirmPaymentMethodLoadingListItemDelegate(),
            bookingConfirmPaymentMethodListItemDelegate(
                onItemClick = { hideKeyboard(); dispatch(BookingConfirm.Msg.OnPaymentMethodClicked(it.id)) },
                onEditClick = null,
            ),
            contactInformationListItemDelegate { dispatch(BookingConfirm.Msg.OnContactInformationPropertyChanged(it)) },
            promoOrGiftCardListItemDelegate(),
        )

        // A swiped row is handed to this callback; only a PromoOrGiftCardListItem leads to a
        // deletion message, using the row id render gave it (PROMO_CODE or GIFT_CARD), and any
        // other row is ignored here.
        ItemTouchHelper(SwipeToDeleteDiscountTouchHelper(list) {
            if (it is PromoOrGiftCardListItem) {
                dispatch(BookingConfirm.Msg.OnPromoOrGiftCardDeleted(it.id))
            }
        }).attachToRecyclerView(list)

        // close button
        binding.close.setOnClickListener {
            // The close button sends the same message as a back press, but without the interactive
            // check that provideBackButtonCallback applies.
            dispatch(BookingConfirm.Msg.OnBackClicked())
        }
    }

    /**
     * Rebuilds every row from the state on each call and sets the list items with a null second
     * argument, then applies the sheet-level parts of the state.
     */
    override fun render(state: BookingConfirm.State) {
        val yourInformation = state.yourInformation
        // While contact information is Idle nothing is rendered: the list, dismissibility,
        // top-right action, sheet height and the dismiss event all wait for a later state.
        if (yourInformation is BookingConfirm.YourInformation.Idle) {
            return
        }
        val list = binding.list
        list.setItems(
            buildList<SquireListItem> {
                // initialLoading swaps whole sections for placeholders, while childLoading keeps
                // the content visible but disables the rows' controls.
                val infoLoading = state.initialLoading
                val loading = state.childLoading
                // shop info
                if (infoLoading) {
                    add(BookingConfirmShopInfoLoadingListItem(decorations = emptyList()))
                } else {
                    // Once initial loading is over, the order selection must hold a shop; a null
                    // shop throws here.
                    val shop: Shop = state.bookingInfo.orderSelection.shop!!
                    val infoDisplayMode = shop.toInfoDisplayMode()
                    // The first photo is used, and with no photos the URL is null and the
                    // placeholder background is shown instead.
                    val shopPhoto = shop.photos.firstOrNull()?.url
                    val shopAddress = shop.address.formattedAddress()
                    add(
                        BookingConfirmShopInfoListItem(
                            id = "SHOP_INFO",
                            infoDisplayMode = infoDisplayMode,
                            photoUrl = shopPhoto,
                            photoPlaceholderBackground = R.drawable.barbershop_placeholder,
                            addressMultiLines = shopAddress,
                            decorations = listOf(TopGap.large, BottomGap.large),
                        )
                    )
                }

                // The payment method title is shown in every state, including the initial loading.
                add(
                    TextBlockListItem(
                        id = "payment_method_title",
                        gaps = listOf(BottomGap.medium),
                        text = Text.ColoredText(
                            Color.ThemeColor(R.attr.colorSecondary),
                            Text.AppearanceText(
                                R.style.TextAppearance_Squire_Body1_Bold_FS3,
                                Text.ResText(R.string.confirm_booking_payment_method),
                            ),
                        ),
                    )
                )

                // payment method
                val paymentInfo = state.paymentMethodsInfo
                // The payment section is chosen in this order: initial loading gives a
                // placeholder; a card being created gives a disabled card row; a selected method
                // gives its own row; cards still loading give a placeholder; otherwise every
                // available method is listed, together with a generic card row.
                if (infoLoading) {
                    add(BookingConfirmPaymentMethodLoadingListItem())
                } else if (paymentInfo.cardInCreation != null) {
                    // A card still being created is shown like a saved Stripe card, using a fixed
                    // token and the card info collected so far; enabled false keeps it from being
                    // acted on until creation finishes.
                    val paymentMethod = PaymentMethod.StripeCard(
                        stripeCardToken = "CARD_IN_CREATION",
                        stripeCardInfo = paymentInfo.cardInCreation,
                    )
                    add(BookingConfirmMapper.toPaymentMethodListItem(paymentMethod, clickable = true, enabled = false))
                } else {
                    val selectedPaymentMethod = paymentInfo.selectedPaymentMethod
                    // selected payment method
                    if (selectedPaymentMethod != null) {
                        // The selected method stays clickable and is disabled only while
                        // childLoading is true.
                        add(
                            BookingConfirmMapper.toPaymentMethodListItem(
                                selectedPaymentMethod,
                                clickable = true,
                                enabled = loading.not(),
                            )
                        )
                    } else if (paymentInfo.paymentCardsLoading) {
                        add(BookingConfirmPaymentMethodLoadingListItem())
                    } else {
                        // With no method selected, each available method is listed as not
                        // clickable and disabled while childLoading is true.
                        val availablePaymentMethods = paymentInfo.buildPaymentMethods()
                        addAll(availablePaymentMethods.map {
                            BookingConfirmMapper.toPaymentMethodListItem(it, clickable = false, enabled = loading.not())
                        })
                        // paying in person should be the next after the card
                        val addToIndex = if (
                            availablePaymentMethods.any { it is PaymentMethod.PayInPerson }
                        ) {
                            // When pay-in-person is among the methods, the card row goes one place
                            // before the last row, so this relies on pay-in-person being the last
                            // method returned; for example rows [shop, title, GooglePay,
                            // PayInPerson] have size 4, so the card row goes in at index 3, ahead
                            // of PayInPerson; without pay-in-person it is appended at the end.
                            this.size - 1
                        } else this.size
                        add(
                            addToIndex,
                            BookingConfirmPaymentMethodListItem(
                                id = "CREDIT_DEBIT_CARD",
                                decorations = listOf(BottomGap.small),
                                icon = Image.ResImage(R.drawable.ic_payment_card_v2),
                                title = Text.ResText(R.string.credit_debit_card),
                                isSelected = false,
                                isEnabled = loading.not(),
                            )
                        )
                    }
                }

                // your info
                val enterInfo = if (!infoLoading) {
                    // The contact form is shown only after initial loading and once payment
                    // selection is ready: for an existing customer with missing details, whatever
                    // the method, and for a new customer unless the selected method is GooglePay.
                    when {
                        yourInformation is BookingConfirm.YourInformation.ExistedMissingInfo &&
                                paymentInfo.isPaymentSelectionReady() -> true

                        yourInformation is BookingConfirm.YourInformation.New &&
                                paymentInfo.selectedPaymentMethod !is PaymentMethod.GooglePay &&
                                paymentInfo.isPaymentSelectionReady() -> true

                        else -> false
                    }
                } else {
                    false
                }
                // When enterInfo is false, an existing complete customer gets a read-only contact
                // card and every other case gets no contact section.
                if (enterInfo) {
                    add(
                        TextBlockListItem(
                            id = "your_info_title",
                            gaps = listOf(TopGap.large, BottomGap.medium),
                            text = Text.ColoredText(
                                Color.ThemeColor(R.attr.colorSecondary),
                                Text.AppearanceText(
                                    R.style.TextAppearance_Squire_Body1_Bold_FS3,
                                    Text.ResText(R.string.confirm_booking_your_information),
                                ),
                            ),
                        )
                    )

                    // Only New and ExistedMissingInfo carry form state, and enterInfo can be true
                    // only for those two, so the null cases fail the require below with
                    // IllegalArgumentException.
                    val contactState = when (yourInformation) {
                        is BookingConfirm.YourInformation.Existed,
                        is BookingConfirm.YourInformation.ExistedUpdatingInModal,
                        is BookingConfirm.YourInformation.Idle -> null
                        is BookingConfirm.YourInformation.New -> yourInformation.state
                        is BookingConfirm.YourInformation.ExistedMissingInfo -> yourInformation.newState
                    }
                    require(contactState != null)

                    // The phone counts as entered only for an existing customer whose record
                    // already has a phone; a new customer always starts with false.
                    val phoneEntered = if (yourInformation is BookingConfirm.YourInformation.ExistedMissingInfo) {
                        yourInformation.customer.phone != null
                    } else {
                        false
                    }

                    // contact information
                    add(
                        ContactInformationListItem(
                            state = contactState,
                            isEnabled = loading.not(),
                            phoneEntered = phoneEntered,
                            decorations = emptyList(),
                        )
                    )
                } else if (!infoLoading && yourInformation is BookingConfirm.YourInformation.Existed) {
                    // The read-only card is clicked through its delegate, which dispatches
                    // OnContactCardClicked.
                    add(BookingConfirmContactInfoListItem(yourInformation.customer, listOf(TopGap.large)))
                }

                // Summary

                val bookingInfo = state.bookingInfo
                // useEnterInfo is true when the contact form is absent; in that case the add-code
                // row gets a large top gap of its own, and with the form shown it only keeps its
                // bottom gap.
                val useEnterInfo = !enterInfo
                val selectedPaymentMethod = paymentInfo.selectedPaymentMethod

                // Price information is required in every render, including the initial loading; a
                // null value throws here.
                val priceInfo = bookingInfo.priceInformation!!

                // The summary rows are collected here and appended in one step after the total is
                // built, so they follow the contact section as a block.
                val cartItems = mutableListOf<SquireUniqueListItem>()

                // Adding a code is offered only when the first appointment is not on the waiting
                // list, the method is not pay-in-person and nothing is loading; a null first order
                // or time info counts as not waiting-list.
                val addCodeAllowed = bookingInfo.orderSelection.firstApptOrder?.timeInfo
                    .let { it is BookingOrderSelection.SelectedTimeInfo.WaitingList }
                    .not() &&
                        selectedPaymentMethod !is PaymentMethod.PayInPerson &&
                        infoLoading.not() &&
                        loading.not()

                cartItems.add(
                    BookingConfirmSummaryAddCodeListItem(
                        id = "SUMMARY_ADD_CODE",
                        decorations = if (useEnterInfo) listOf(TopGap.large, BottomGap.small) else listOf(BottomGap.small),
                        showAddCode = addCodeAllowed,
                    )
                )

                cartItems.add(
                    if (infoLoading) {
                        // During initial loading the amount is a run of spaces, so the loading row
                        // still has text of some width.
                        LeftRightTextsLoadingListItem(
                            id = "services_cost_loading",
                            leftText = BookingConfirmMapper.toLabelText(Text.ResText(R.string.services)),
                            rightText = Text.PlainText("              "),
                        )
                    } else {
                        LeftRightTextsListItem(
                            id = "services_cost",
                            leftText = BookingConfirmMapper.toLabelText(Text.ResText(R.string.services)),
                            rightText = Text.ColoredText(
                                Color.ThemeColor(R.attr.squireColorSecondaryLabel),
                                Text.AppearanceText(
                                    R.style.TextAppearance_Squire_SubHeadline1,
                                    BookingConfirmMapper.toPlainText(
                                        if (selectedPaymentMethod != null) {
                                            // With a method selected, the services row shows the
                                            // breakdown price; without one it shows the low end of
                                            // the price range.
                                            priceInfo.breakdownPrice
                                        } else {
                                            priceInfo.rangeDisplayPrice.min
                                        }
                                    ),
                                ),
                            ),
                        )
                    }
                )

                val tipsAmount = priceInfo.tipsAmount
                // The tips row appears only for a positive amount; zero or negative tips add no
                // row.
                if (tipsAmount.cents > 0L) {
                    cartItems.add(
                        if (infoLoading) {
                            LeftRightTextsLoadingListItem(
                                id = "tips_row_loading",
                                gaps = listOf(TopGap.small),
                                leftText = BookingConfirmMapper.toLabelText(Text.ResText(R.string.tips)),
                                rightText = Text.PlainText("              "),
                            )
                        } else {
                            LeftRightTextsListItem(
                                id = "tips_row",
                                gaps = listOf(TopGap.small),
                                leftText = BookingConfirmMapper.toLabelText(Text.ResText(R.string.tips)),
                                rightText = Text.ColoredText(
                                    Color.ThemeColor(R.attr.squireColorSecondaryLabel),
                                    Text.AppearanceText(
                                        R.style.TextAppearance_Squire_SubHeadline1,
                                        BookingConfirmMapper.toPlainText(tipsAmount),
                                    ),
                                ),
                            )
                        }
                    )
                }

                if (selectedPaymentMethod != null) {
                    // Taxes and fees are shown as one summed amount, and only once a payment
                    // method is selected.
                    val taxesAndFees = priceInfo.taxesAmount.plus(priceInfo.feesAmount)
                    cartItems.add(
                        if (infoLoading) {
                            LeftRightTextsLoadingListItem(
                                id = "TAXES_AND_FEES_loading",
                                gaps = listOf(TopGap.small),
                                leftText = BookingConfirmMapper.toLabelText(Text.ResText(R.string.taxes_n_fees)),
                                rightText = Text.PlainText("              ")
                            )
                        } else {
                            LeftRightTextsWithIconListItem(
                                id = "TAXES_AND_FEES",
                                decorations = listOf(TopGap.small),
                                left = BookingConfirmMapper.toLabelText(Text.ResText(R.string.taxes_n_fees)),
                                right = Text.ColoredText(
                                    Color.ThemeColor(R.attr.squireColorSecondaryLabel),
                                    Text.AppearanceText(
                                        R.style.TextAppearance_Squire_SubHeadline1,
                                        BookingConfirmMapper.toPlainText(taxesAndFees),
                                    ),
                                ),
                                icon = if (priceInfo.bookingFee.cents != 0L) {
                                    // The info icon appears only when the booking fee is non-zero.
                                    Image.ResImage(R.drawable.ic_info_filled)
                                } else {
                                    null
                                },
                            )
                        }
                    )
                }

                val applyingCode = priceInfo.currentlyApplyingCode
                // While a code is being applied, a processing line naming that code is shown; a
                // null or empty value adds nothing.
                if (applyingCode.isNullOrEmpty().not()) {
                    cartItems.add(
                        TextBlockListItem(
                            id = "applying_code",
                            gaps = listOf(TopGap.small),
                            text = BookingConfirmMapper.toLabelText(
                                Text.ResText(
                                    R.string.booking_cart_promo_or_gift_card_processing,
                                    listOf(applyingCode),
                                )
                            ),
                        )
                    )
                }

                // promo code price
                if (infoLoading.not()) {
                    // A promo row needs both a discount amount and a non-empty code in the order
                    // selection; either one missing hides the row.
                    val promoCodeAmount = priceInfo.promoCodeAmount
                    if (promoCodeAmount != null) {
                        val code = bookingInfo.orderSelection.promoCode
                        if (code.isNullOrEmpty().not()) {
                            cartItems.add(
                                PromoOrGiftCardListItem(
                                    id = "PROMO_CODE",
                                    decorations = listOf(TopGap.small),
                                    left = BookingConfirmMapper.toLabelText(
                                        Text.ResText(R.string.booking_cart_promo_code, listOf(code))
                                    ),
                                    right = BookingConfirmMapper.toDiscountText(promoCodeAmount),
                                )
                            )
                        }
                    }
                }

                // gift card price
                if (infoLoading.not()) {
                    // The gift card row follows the same rule as the promo row, and its label
                    // shows both the code and the formatted amount.
                    val giftCardAmount = priceInfo.giftCardAmount
                    if (giftCardAmount != null) {
                        val code = bookingInfo.orderSelection.giftCard
                        if (code.isNullOrEmpty().not()) {
                            cartItems.add(
                                PromoOrGiftCardListItem(
                                    id = "GIFT_CARD",
                                    decorations = listOf(TopGap.small),
                                    left = BookingConfirmMapper.toLabelText(
                                        Text.ResText(
                                            R.string.booking_cart_gift_card,
                                            listOf(code, BookingConfirmMapper.toPlainText(giftCardAmount)),
                                        )
                                    ),
                                    right = BookingConfirmMapper.toDiscountText(giftCardAmount),
                                )
                            )
                        }
                    }
                }

                // membership discount price
                if (infoLoading.not()) {
                    // The membership discount uses a plain row type, so the swipe callback set in
                    // onViewCreated never reports it for deletion.
                    val membershipDiscountInfo = priceInfo.membershipDiscountAmount
                    if (membershipDiscountInfo != null) {
                        val text = BookingConfirmMapper.toLabelText(Text.ResText(R.string.membership_discount_label))
                        val value = BookingConfirmMapper.toDiscountText(membershipDiscountInfo)
                        cartItems.add(
                            LeftRightTextsListItem(
                                id = "membership_discount",
                                gaps = listOf(TopGap.small),
                                leftText = text,
                                rightText = value,
                            )
                        )
                    }
                }

                // The total row appears only when a payment method is selected.
                if (selectedPaymentMethod != null) {
                    val label = Text.ColoredText(
                        Color.ThemeColor(R.attr.squireColorPrimaryLabel),
                        Text.AppearanceText(
                            R.style.TextAppearance_Squire_SubHeadline1Medium,
                            Text.ResText(R.string.total),
                        ),
                    )
                    // During initial loading the total is a wider run of spaces, used as the
                    // placeholder's width.
                    val value = if (infoLoading) {
                        Text.PlainText("                    ")
                    } else {
                        // negative amounts are shown as zero
                        val chargeAmount = priceInfo.outstandingChargeAmount
                        // Negative outstanding amounts are clamped to zero in the same currency;
                        // for example -500 cents is shown as 0, and 1200 cents is shown unchanged.
                        val toChargeAmount = Money(chargeAmount.currency, max(0L, chargeAmount.cents))
                        Text.ColoredText(
                            Color.ThemeColor(R.attr.squireColorPrimaryLabel),
                            Text.AppearanceText(
                                R.style.TextAppearance_Squire_SubHeadline1Medium,
                                BookingConfirmMapper.toPlainText(toChargeAmount),
                            ),
                        )
                    }

                    cartItems.add(
                        if (infoLoading) {
                            LeftRightTextsLoadingListItem(
                                id = "total_loading",
                                gaps = listOf(TopGap.medium),
                                leftText = label,
                                rightText = value
                            )
                        } else {
                            LeftRightTextsListItem(
                                id = "total",
                                gaps = listOf(TopGap.medium),
                                leftText = label,
                                rightText = value,
                            )
                        }
                    )
                }

                // The summary is appended after the contact section and before the book button.
                addAll(cartItems)

                // book button
                val text = Text.ResText(
                    if (
                        bookingInfo.orderSelection.firstApptOrder?.timeInfo is BookingOrderSelection.SelectedTimeInfo.WaitingList
                    ) {
                        // A waiting-list first appointment changes only the button label; the
                        // click still dispatches OnBookClicked.
                        R.string.put_me_on_the_waiting_list
                    } else {
                        R.string.confirm_booking_button_book
                    }
                )
                // Whether the book button is enabled comes straight from the state, not from the
                // loading flags used by the other rows.
                add(
                    PrimaryButtonListItem(
                        id = "BOOK",
                        title = text,
                        decoration = TopGap.extraLarge,
                        isEnabled = state.bookButtonEnabled,
                    )
                )

                // Terms of Service
                add(
                    BookingConfirmTermsOfServiceListItem(
                        id = "terms_of_service",
                        isEnabled = loading.not(),
                        decorations = listOf(TopGap.large),
                    )
                )
            },
            null,
        )

        // While childLoading is true the sheet cannot be dismissed, so a pending request keeps the
        // screen open.
        isDismissible = state.childLoading.not()

        // top-right action
        val newState = when (state.topRightAction) {
            // The mapping covers every top-right action, and the delegate is moved to the matching
            // state on each render.
            BookingConfirm.TopRightAction.Close -> FragmentButtonOrLoadingDelegate.State.ShowButton
            BookingConfirm.TopRightAction.Loading -> FragmentButtonOrLoadingDelegate.State.ShowLoading
            BookingConfirm.TopRightAction.Success -> FragmentButtonOrLoadingDelegate.State.ShowSuccess
        }
        buttonOrLoadingDelegate.transitionTo(newState)

        val fs = state.fullscreen
        // A height change is launched only when the fullscreen flag differs from the one last
        // applied, so repeated renders with the same flag leave a running animation alone.
        if (fullscreenState != fs) {
            fullscreenState = fs

            // Cancelling the previous job first means a quick true then false, within the 200 ms
            // delay, drops the pending expand and shrinks the sheet at once.
            fullscreenAnimJob?.cancel()
            // The job runs in the view lifecycle scope, so it is also cancelled when the view is
            // destroyed.
            fullscreenAnimJob = viewLifecycleOwner.lifecycleScope.launch {
                // Reads the same flag that was stored in fullscreenState just above.
                if (state.fullscreen.not()) {
                    // shrink animation should start immediately
                    bottomSheetBehavior.showAppearance(wrapContentAppearance)
                } else {
                    // expand animation should be delayed
                    delay(200L)
                    // After the delay the sheet switches to the expanded appearance created once
                    // for this fragment.
                    bottomSheetBehavior.showAppearance(expandedAppearance)
                }
            }
        }

        // getContentIfNotHandled consumes the dismiss event, so re-rendering the same state does not dismiss
        // a second time.
        if (state.dismissScreen?.getContentIfNotHandled() != null) {
            // Closes the sheet once for each dismiss event in the state.
            dismiss()
        }
    }

    companion object
}
