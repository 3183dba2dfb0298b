/*
 * Shows the bottom sheet that confirms a just-made booking: a checkmark animation plays, then the
 * appointment's barber, services, costs, shop and payment appear as rounded list sections.
 * newInstance stores the arguments, modules() binds them for injection, and onViewCreated picks
 * the animation and registers the list delegates once. After that, render rebuilds the title, the
 * whole item list and the error view from each State it receives. When the state carries a
 * start-animation event, animateScreenIn reveals the screen and then lets the user dismiss it.
 * Taps and back presses never act directly here; each one is dispatched as a BookingThankYou.Msg.
 */
package com.privovik.squire.screens.booking_flow_v3.thank_you

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.data.payment.cards.PaymentCard
import com.privovik.common.formatPhone
import com.privovik.common.insets.applyDefaultBottomInsets
import com.privovik.common.insets.applyDefaultTopInsets
import com.privovik.common.notZero
import com.privovik.common.presentation.fragments.bottom_sheet.BottomSheetFragment
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.ExpandedBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior
import com.privovik.common.presentation.fragments.bottom_sheet.scrim.ScrimInfo
import com.privovik.common.presentation.fragments.delegates.retryOnErrorDelegate
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.utils.DateUtils
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.common.utils.viewBindingFragment
import com.privovik.resources.Color
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.resources.plainText
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.databinding.FragmentBookingThankYouBinding
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.utils.awaitEnd
import com.privovik.squire.screens.booking_flow_v3.thank_you.adapter.BookingThankYouAddToCalendarListItem
import com.privovik.squire.screens.booking_flow_v3.thank_you.adapter.BookingThankYouBarberAndMainServiceListItem
import com.privovik.squire.screens.booking_flow_v3.thank_you.adapter.BookingThankYouConfirmationCodeListItem
import com.privovik.squire.screens.booking_flow_v3.thank_you.adapter.BookingThankYouPaymentMethodListItem
import com.privovik.squire.screens.booking_flow_v3.thank_you.adapter.BookingThankYouTaxesAndFeesListItem
import com.privovik.squire.screens.booking_flow_v3.thank_you.adapter.BookingThankYouVerifyPhoneListItem
import com.privovik.squire.screens.booking_flow_v3.thank_you.adapter.BookingThankYouWaitingListInfoListItem
import com.privovik.squire.screens.booking_flow_v3.thank_you.adapter.ShopLocationListItem
import com.privovik.squire.screens.booking_flow_v3.thank_you.adapter.bookingThankYouAddToCalendarListItem
import com.privovik.squire.screens.booking_flow_v3.thank_you.adapter.bookingThankYouBarberAndMainServiceListItemDelegate as bookingThankYouBarberAndMainServiceListItem
import com.privovik.squire.screens.booking_flow_v3.thank_you.adapter.bookingThankYouConfirmationCodeDelegate as bookingThankYouConfirmationCodeListItem
import com.privovik.squire.screens.booking_flow_v3.thank_you.adapter.bookingThankYouPaymentMethodDelegate as bookingThankYouPaymentMethodListItem
import com.privovik.squire.screens.booking_flow_v3.thank_you.adapter.bookingThankYouTaxesAndFeesDelegate as bookingThankYouTaxesAndFeesListItem
import com.privovik.squire.screens.booking_flow_v3.thank_you.adapter.bookingThankYouVerifyPhoneListItemDelegate as bookingThankYouVerifyPhoneListItem
import com.privovik.squire.screens.booking_flow_v3.thank_you.adapter.bookingThankYouWaitingListInfoListItemDelegate as bookingThankYouWaitingListInfoListItem
import com.privovik.squire.screens.booking_flow_v3.thank_you.adapter.shopLocationListItemDelegate as shopLocationListItem
import com.privovik.squire.screens.booking_flow_v3.thank_you.data.BookingThankYouArgs
import com.privovik.squire.screens.booking_flow_v3.thank_you.data.BookingThankYouMapper.createAmountText
import com.privovik.squire.screens.booking_flow_v3.thank_you.data.BookingThankYouMapper.createBottomGapItem
import com.privovik.squire.screens.booking_flow_v3.thank_you.data.BookingThankYouMapper.createDiscountItem
import com.privovik.squire.screens.booking_flow_v3.thank_you.data.BookingThankYouMapper.createGooglePayItem
import com.privovik.squire.screens.booking_flow_v3.thank_you.data.BookingThankYouMapper.createMoneyText
import com.privovik.squire.screens.booking_flow_v3.thank_you.data.BookingThankYouMapper.createPaymentDetailsItem
import com.privovik.squire.screens.booking_flow_v3.thank_you.data.BookingThankYouMapper.createPaymentInfoItem
import com.privovik.squire.screens.booking_flow_v3.thank_you.data.BookingThankYouMapper.createPaymentMethodItem
import com.privovik.squire.screens.booking_flow_v3.thank_you.data.BookingThankYouMapper.createSecondaryText
import com.privovik.squireui.list.decoration.divider.BottomDivider
import com.privovik.squireui.list.decoration.gap.BottomGap
import com.privovik.squireui.list.decoration.gap.TopGap
import com.privovik.squireui.list.decoration.shape.RoundedShape
import com.privovik.squireui.list.delegates.DecoratedListItem
import com.privovik.squireui.list.delegates.LeftRightTextsListItem
import com.privovik.squireui.list.delegates.RecyclerViewListItem
import com.privovik.squireui.list.delegates.allCapsTitleItem
import com.privovik.squireui.list.delegates.decoratedListItem
import com.privovik.squireui.list.delegates.leftRightTextsListItem
import com.privovik.squireui.list.delegates.recyclerViewListItem
import com.privovik.squireui.list.delegates.textBlockListItem
import com.privovik.squireui.utils.awaitAnimationEnd
import com.privovik.squireui.utils.bindText as render
import com.skydoves.balloon.Balloon
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import kotlin.math.roundToInt

/**
 * A [BottomSheetFragment] representing the booking thank you screen.
 * Shows information about the created appointment.
 */
class BookingThankYouFragment : BottomSheetFragment<BookingThankYou.State, BookingThankYou.Msg, BookingThankYou.Deps>(
    layoutRes = R.layout.fragment_booking_thank_you,
) {

    // Becomes true once the enter animation has finished
    init { isDismissible = false }
    /**
     * Must be set before the fragment reaches modules() or onViewCreated, since both read it.
     * newInstance sets it right after construction, and the value is then stored through
     * FragmentArgumentDelegate.
     */
    var bookingThankYouArgs: BookingThankYouArgs by FragmentArgumentDelegate<BookingThankYouArgs>()

    /**
     * Adds one module to the injection scope that binds the fragment's arguments as an instance,
     * so anything injected for this screen can receive the same BookingThankYouArgs that
     * newInstance stored.
     */
    override fun modules(): Array<Module> = emptyArray<Module>() + module {
        bind<BookingThankYouArgs>().toInstance(bookingThankYouArgs)
    }

    /**
     * View binding tied to the fragment's view, so it can only be read between onViewCreated and
     * view destruction.
     */
    private val binding by viewBindingFragment(FragmentBookingThankYouBinding::bind)

    /**
     * Kept in a field so initBehavior hands the behavior this single expanded appearance.
     */
    private val appearance = ExpandedBottomSheetAppearance()

    /**
     * Sets up the sheet with the expanded appearance and a transparent scrim at 0f, so nothing
     * behind the sheet is dimmed.
     */
    override fun initBehavior(behavior: SquireBottomSheetBehavior<*>, container: ViewGroup) {
        super.initBehavior(behavior, container)
        behavior.showAppearance(appearance)
        behavior.scrimInfo = (ScrimInfo(Color.ResColor(R.color.transparent), 0f))
        // Dragging is blocked until the enter animation ends; isDismissible turns true then and
        // hands the change on to the behavior.
        behavior.isDismissible = false
    }

    /**
     * The top inset goes on the root so the header clears the status bar, and the bottom inset
     * goes on the list so its last rows clear the navigation bar.
     */
    override fun applyInsetsToViews() {
        binding.rootThankYou.applyDefaultTopInsets()
        binding.list.applyDefaultBottomInsets()
    }

    /**
     * Transparent, so only the rounded sections and the header draw over what lies beneath.
     */
    override val backgroundColor = Color.ResColor(R.color.transparent)

    /**
     * A back press is passed to the view model as OnBackClicked instead of closing the sheet here,
     * so the view model decides what back does.
     */
    override fun provideBackButtonCallback(): () -> Unit = { dispatch(BookingThankYou.Msg.OnBackClicked) }

    /**
     * Error view with a retry option placed inside rootThankYou. render shows it only when the
     * arguments are ErrorRetrievingAppt.
     */
    private val errorDelegate by retryOnErrorDelegate(
        containerViewProvider = { binding.rootThankYou },
        icon = Image.TintedImage(
            Color.ThemeColor(R.attr.squireColorSystemGray1),
            Image.ResImage(R.drawable.ic_alert),
        ),
        errorText = Text.ResText(R.string.thank_you_appt_error),
    )

    /**
     * One-time view setup: hides the content, chooses the Lottie file, wires the close button and
     * registers every list delegate. The actual rows come later from render.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root starts fully transparent, and animateScreenIn sets it back to 1. Without this
        // line the content would flash before the enter animation runs.
        binding.root.alpha = 0f

        // Reads the fragment arguments directly, not the State, because the animation file has to
        // be chosen before any state is rendered.
        val isSuccess = bookingThankYouArgs is BookingThankYouArgs.Success

        binding.lottieView.run {
            setAnimation(
                if (isSuccess && (bookingThankYouArgs as BookingThankYouArgs.Success).appt is Appointment.WaitingList) {
                    R.raw.lottie_processing_success_waitlist
                } else {
                    R.raw.lottie_processing_success
                }
            )
            // Caps the frames played at 60, so the checkmark stops there instead of running to the
            // animation's last frame.
            setMaxFrame(60)
        }

        // Close is also dispatched as a message, the same way back is handled.
        binding.close.setOnClickListener { dispatch(BookingThankYou.Msg.OnCloseClicked) }

        // Only two delegates live at the top level: the verify-phone banner and a nested recycler.
        // Each section render builds is a RecyclerViewListItem, so any row type used inside a
        // section must be registered in the inner itemTypes array. Otherwise the nested list has
        // no delegate for that row.
        val items = arrayOf(
            bookingThankYouVerifyPhoneListItem {
                dispatch(BookingThankYou.Msg.OnVerifyPhoneClicked)
            },
            recyclerViewListItem(
                itemTypes = arrayOf(
                    bookingThankYouTaxesAndFeesListItem {
                        // The callback receives its argument untyped and treats it as the tapped
                        // View. That view provides the context for the tooltip and serves as its
                        // anchor.
                        val context = (it as View).context
                        // A new Balloon is built on every tap, with dismissWhenClicked set, so
                        // tapping the tooltip closes it.
                        val builder = Balloon.Builder(context)
                        builder.dismissWhenClicked = true
                        // Converts 12dp to pixels with the system display metrics and rounds the
                        // result. For example, at density 2.0 this gives 24 px, and at density
                        // 2.75 it gives 33 px.
                        builder.arrowSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).roundToInt()
                        // The padding is 1.5 grid units on the top, bottom and left but 2 grid
                        // units on the right. The margins that follow keep the tooltip 4 grid
                        // units from each screen side.
                        builder.paddingBottom = context.resources.getDimensionPixelSize(R.dimen.grid_1_5)
                        builder.paddingTop = context.resources.getDimensionPixelSize(R.dimen.grid_1_5)
                        builder.paddingLeft = context.resources.getDimensionPixelSize(R.dimen.grid_1_5)
                        builder.paddingRight = context.resources.getDimensionPixelSize(R.dimen.grid_2)
                        builder.cornerRadius = context.resources.getDimension(R.dimen.grid_1)
                        // The tooltip is drawn at 90% opacity.
                        builder.alpha = 0.9f
                        builder.marginLeft = context.resources.getDimensionPixelSize(R.dimen.grid_4)
                        builder.marginRight = context.resources.getDimensionPixelSize(R.dimen.grid_4)
                        builder.textGravity = Gravity.START or Gravity.CENTER_VERTICAL
                        // The styled Text is rendered to a concrete value here with the tapped
                        // view's context, because the builder needs finished text, not a Text
                        // description.
                        builder.text = Text.ColoredText(
                            Color.ThemeColor(R.attr.squireColorCartPrimaryLabel),
                            Text.AppearanceText(
                                R.style.TextAppearance_Squire_Footnote,
                                Text.ResText(R.string.taxes_and_fees_fee_info),
                            ),
                        ).render(context)
                        // Ties the tooltip to the fragment's view lifecycle, so it does not
                        // outlive the view it is anchored to.
                        builder.lifecycleOwner = viewLifecycleOwner
                        val tooltip = builder.build()
                        // Shows the tooltip above the tapped taxes-and-fees row.
                        tooltip.showAlignTop(it as View)
                    },
                    bookingThankYouBarberAndMainServiceListItem(),
                    leftRightTextsListItem(),
                    decoratedListItem(),
                    allCapsTitleItem(),
                    textBlockListItem { dispatch(BookingThankYou.Msg.OnItemClicked(it.id)) },
                    shopLocationListItem { dispatch(BookingThankYou.Msg.OnItemClicked(it.id)) },
                    bookingThankYouPaymentMethodListItem(),
                    bookingThankYouAddToCalendarListItem { dispatch(BookingThankYou.Msg.OnItemClicked(it)) },
                    bookingThankYouWaitingListInfoListItem(),
                    bookingThankYouConfirmationCodeListItem { dispatch(BookingThankYou.Msg.OnConfirmationCodeClicked) },
                )
            )
        )

        // Spreads the array into the varargs call, registering both top-level delegates on the
        // list.
        binding.list.setDelegates(*items)
    }

    /**
     * Runs on every state update. It may start the enter animation, then fully rebuilds the title,
     * the list and the error view from state.bookingThankYouArgs. Nothing is patched
     * incrementally, so calling it again with the same state gives the same screen.
     */
    override fun render(state: BookingThankYou.State) {
        // The animation starts only when this call returns content. A null event, or one that
        // returns null, skips it, so repeated renders do not restart the animation.
        if (state.startEnterAnimation?.getContentIfNotHandled() != null) {
            // Runs in a coroutine and returns at once, so the list below is filled while the
            // animation is still playing.
            animateScreenIn()
        }

        // Shadows the fragment property on purpose: everything below reads the arguments held in
        // the state, not the fragment arguments.
        val bookingThankYouArgs = state.bookingThankYouArgs

        // Only a waiting-list appointment gets the wait-listed title. Booked appointments, the
        // retrieval error and any other case all show appointment confirmed.
        binding.title.render(
            when {
                bookingThankYouArgs is BookingThankYouArgs.ErrorRetrievingAppt -> Text.ResText(R.string.appointment_confirmed)
                (bookingThankYouArgs as? BookingThankYouArgs.Success)?.appt is Appointment.Booked -> Text.ResText(R.string.appointment_confirmed)
                (bookingThankYouArgs as? BookingThankYouArgs.Success)?.appt is Appointment.WaitingList -> Text.ResText(R.string.appointment_wait_listed)
                else -> Text.ResText(R.string.appointment_confirmed)
            }
        )

        // The whole list is built again on every render. Item ids such as "VerifyPhone" and
        // appt.id plus a suffix are fixed, so each section keeps the same id from one render to
        // the next.
        binding.list.setItems(buildList {
            // The is-check smart-casts the arguments, so isNewCustomer can be read on the right
            // side of &&. Any result other than Success makes this false.
            val showRefundInfo = bookingThankYouArgs is BookingThankYouArgs.Success
                && bookingThankYouArgs.isNewCustomer

            // appt and paymentMethod are null for any result other than Success, and appt is also
            // null if the appointment itself is absent.
            val appt = (bookingThankYouArgs as? BookingThankYouArgs.Success)?.appt
            val paymentMethod = (bookingThankYouArgs as? BookingThankYouArgs.Success)?.paymentMethod
            // The phone comes from the appointment's customer, so without an appointment no
            // verify-phone banner can appear.
            val phone = appt?.customer?.phone

            // Verify phone
            if (showRefundInfo && phone != null) {
                // The banner shows the last four characters of the formatted phone. For example, a
                // formatted number ending in "4567" shows 4567. If the formatted string has fewer
                // than four characters, all of it is shown.
                add(
                    BookingThankYouVerifyPhoneListItem(
                        id = "VerifyPhone",
                        phoneEnding = Text.PlainText(phone.formatPhone().takeLast(4)),
                        decorations = listOf(
                            BottomGap.bottomGap
                        )
                    )
                )
            }

            // Leaving early keeps any verify-phone banner already added. In the
            // ErrorRetrievingAppt case the list may end up empty, with only the error view
            // visible.
            if (appt == null || paymentMethod == null) {
                // No appointment available
                return@buildList
            }

            // Waiting list info
            if (appt is Appointment.WaitingList) {
                // This header section exists only for waiting-list appointments. It holds one info
                // row showing the barber's full name, or the any-barber text when there is none,
                // plus the waiting-list position both in a sentence and as a standalone number.
                // The card is filled with the secondary color, which sets it apart from the gray
                // sections below.
                add(
                    RecyclerViewListItem(
                        id = appt.id + "_header",
                        listItems = listOf(
                            BookingThankYouWaitingListInfoListItem(
                                id = "WaitingListInfo",
                                barberNameInfo = Text.ResText(
                                    R.string.thank_you_waiting_list_for_barber,
                                    listOf(appt.barber?.name?.fullName ?: Text.ResText(R.string.booking_cart_any_barber)),
                                ),
                                currentPositionInfo = Text.ResText(
                                    R.string.thank_you_waiting_list_position_info,
                                    listOf(appt.waitingListPosition),
                                ),
                                currentPositionNumber = appt.waitingListPosition.toString().plainText(),
                                decorations = listOf(
                                    TopGap.topFiller2,
                                    BottomGap.bottomFiller,
                                ),
                            )
                        ),
                        decorations = listOf(
                            RoundedShape.All(
                                Color.ThemeColor(R.attr.squireColorSecondary),
                                R.dimen.grid_1,
                                RoundedShape.Style.FILL,
                            ),
                            BottomGap.bottomGap,
                            TopGap.topSection,
                        ),
                    )
                )
            }

            // Created once and shared by the main section and the footer section, so both get the
            // same gray rounded card.
            val sectionShape = RoundedShape.All(
                Color.ThemeColor(R.attr.squireColorSystemGray5),
                R.dimen.grid_1,
                RoundedShape.Style.FILL,
            )

            // Appointment confirmed section
            add(
                RecyclerViewListItem(
                    id = appt.id + "_main",
                    listItems = buildList {
                        // The appointment's total tax amount, also used to remove included taxes
                        // from the main price.
                        val taxes = appt.costs.taxes.total
                        // Looks at only the first tax breakdown entry. A null breakdown, an empty
                        // list or a null addToPrice all make this false, so taxes are then treated
                        // as not included.
                        val taxIncluded = appt.costs.taxes.breakdown?.firstOrNull()?.addToPrice == false
                        // Tips are added into the main price row and are also shown in their own
                        // Tip row further down.
                        val tips = appt.costs.tips.amount
                        // Price without included taxes, plus tips
                        val price = if (taxIncluded) {
                            // Taxes are taken off with minusOrZero and then tips are added. For
                            // example, a cost of 50, included taxes of 5 and tips of 10 give 55.
                            appt.totalCostNoDiscountNoTip.minusOrZero(taxes).plus(tips)
                        } else {
                            // When taxes are added on top, the cost before discount and tip is
                            // used as it is, plus tips. The same 50 and 10 give 60.
                            appt.totalCostNoDiscountNoTip.plus(tips)
                        }

                        // Main service
                        add(
                            BookingThankYouBarberAndMainServiceListItem(
                                id = "BarberAndMainService",
                                photoUrl = appt.barber?.photo?.url,
                                barberName = appt.barber?.name?.fullName?.let { it.plainText() } ?: Text.ResText(R.string.booking_cart_any_barber),
                                barberSubtitle = appt.barber?.name?.initials,
                                mainServicePrice = createMoneyText(price),
                                mainServiceName = appt.services.first().name.plainText(),
                                mainServiceCost = createMoneyText(appt.services.first().run {
                                    // When tax is added on top of the price, the service's pre-tax
                                    // cost is shown; otherwise its plain cost is shown.
                                    if (taxAddToPrice) costWithoutTaxes
                                    else cost
                                }),
                                decorations = listOf(
                                    TopGap.topFiller2,
                                    BottomGap.bottomNoTop
                                )
                            )
                        )

                        // Other services
                        addAll(appt.services.drop(1).map { service ->
                            LeftRightTextsListItem(
                                id = service.id,
                                decorations = listOf(
                                    TopGap.topFiller,
                                ),
                                leftText = Text.ColoredText(
                                    Color.ThemeColor(R.attr.squireColorSecondaryLabel),
                                    Text.PlainText("+ " + service.name),
                                ),
                                rightText = createSecondaryText(
                                    createMoneyText(
                                        when {
                                            // Uses the same tax rule as the main service. drop(1)
                                            // skips the main service already shown in the first
                                            // row, so an appointment with one service adds no rows
                                            // here.
                                            service.taxAddToPrice -> service.costWithoutTaxes
                                            else -> service.cost
                                        },
                                    ),
                                ),
                            )
                        })

                        // The when covers both appointment types, so the Date row is always added.
                        // A booked appointment shows its day and time, plus the duration formatted
                        // by DateUtils. A waiting-list appointment shows only its day, plus whole
                        // minutes in plural form. For example, a 45-minute duration becomes the
                        // minutes plural with 45.
                        add(
                            when (appt) {
                                is Appointment.Booked -> LeftRightTextsListItem(
                                    id = "Date",
                                    decorations = listOf(
                                        TopGap.topFiller,
                                    ),
                                    leftText = createSecondaryText(
                                        Text.TemporalText(
                                            appt.dateTime,
                                            R.string.date_time_at,
                                            listOf(
                                                DateUtils.getDayText(null, appt.dateTime),
                                                DateUtils.getTimeText(null, appt.dateTime),
                                            ),
                                        ),
                                    ),
                                    rightText = createSecondaryText(
                                        DateUtils.formatDuration(appt.duration)
                                    ),
                                )
                                is Appointment.WaitingList -> LeftRightTextsListItem(
                                    id = "Date",
                                    decorations = listOf(
                                        TopGap.topFiller,
                                    ),
                                    leftText = createSecondaryText(
                                        Text.TemporalText(appt.day, R.string.appt_item_waiting_list_day)
                                    ),
                                    rightText = createSecondaryText(
                                        appt.duration.toMinutes().toInt().let { minutes ->
                                            Text.ResPluralText(R.plurals.minutes, minutes, listOf(minutes))
                                        }
                                    ),
                                )
                            }
                        )

                        // Tip
                        add(
                            LeftRightTextsListItem(
                                id = "Tip",
                                decorations = listOf(
                                    TopGap.topFiller,
                                ),
                                leftText = createSecondaryText(
                                    Text.ResText(R.string.tip),
                                ),
                                rightText = createSecondaryText(
                                    createMoneyText(appt.costs.tips.amount)
                                ),
                            )
                        )

                        // Membership discount
                        appt.costs.discounts.breakdown.run { membershipDiscount }.notZero()?.let {
                            // notZero drops a zero amount, so no membership discount adds no
                            // row.
                            add(
                                createDiscountItem(it, true)
                            )
                        }

                        // Other discount
                        appt.costs.discounts.breakdown.run { unknownDiscount }.notZero()?.let {
                            // Another discount is shown apart from the membership discount and only when it is
                            // not zero.
                            add(
                                createDiscountItem(it, false)
                            )
                        }

                        // Promo
                        appt.costs.promos.total.notZero()?.let {
                            // Promo rows appear only when the promo total is not zero. Like the
                            // gift-card row, they use the topPromo gap instead of topFiller.
                            add(
                                LeftRightTextsListItem(
                                    id = "Promo",
                                    decorations = listOf(
                                        TopGap.topPromo,
                                    ),
                                    leftText = createSecondaryText(
                                        Text.ResText(R.string.promo),
                                    ),
                                    rightText = createAmountText(it),
                                )
                            )
                        }

                        // Gift card credit
                        appt.costs.giftCard?.amount?.notZero()?.let {
                            // Both giftCard and its amount may be null; any null in the chain, or
                            // a zero amount, adds no row.
                            add(
                                LeftRightTextsListItem(
                                    id = "GiftCardItem",
                                    decorations = listOf(
                                        TopGap.topPromo,
                                    ),
                                    leftText = createSecondaryText(
                                        Text.ResText(R.string.gift_card),
                                    ),
                                    rightText = createAmountText(it),
                                )
                            )
                        }

                        // A waiting-list appointment gets no confirmation code and no
                        // add-to-calendar row. The code row's tap is handled by the delegate
                        // registered in onViewCreated, which dispatches OnConfirmationCodeClicked.
                        if (appt is Appointment.Booked) {
                            // Confirmation code
                            add(
                                BookingThankYouConfirmationCodeListItem(
                                    id = "ConfirmationCode",
                                    decorations = listOf(
                                        TopGap.topFiller,
                                    ),
                                    left = createSecondaryText(Text.ResText(R.string.confirmation_code)),
                                    right = Text.ColoredText(
                                        Color.ThemeColor(R.attr.squireColorSecondary),
                                        Text.PlainText(appt.confirmationCode),
                                    ),
                                    rightBg = Image.ResImage(R.drawable.background_confirmation_code),
                                )
                            )

                            // Tapping this row is handled by the delegate registered in
                            // onViewCreated, which dispatches OnItemClicked.
                            add(
                                BookingThankYouAddToCalendarListItem(
                                    id = "AddToCalendar",
                                    decorations = listOf(
                                        TopGap.topFiller2,
                                    )
                                )
                            )
                        }

                        // Total price
                        add(
                            DecoratedListItem(
                                decorations = listOf(
                                    TopGap.topFiller2,
                                    BottomDivider.defaultDivider,
                                    BottomGap.bottomFiller
                                )
                            )
                        )

                        // The label reads total due when paying in person and total otherwise. The
                        // amount is costs.total.value, which is separate from the price computed
                        // for the main-service row.
                        add(
                            LeftRightTextsListItem(
                                id = "TotalPrice",
                                leftText = Text.ColoredText(
                                    Color.ThemeColor(R.attr.squireColorSecondary),
                                    Text.AppearanceText(
                                        R.style.TextAppearance_Squire_Body1_Bold,
                                        Text.ResText(
                                            if (paymentMethod is PaymentMethod.PayInPerson) R.string.thank_you_total_due else R.string.thank_you_total
                                        )
                                    )
                                ),
                                rightText = Text.ColoredText(
                                    Color.ThemeColor(R.attr.squireColorSecondary),
                                    Text.AppearanceText(
                                        R.style.TextAppearance_Squire_Body1_Bold,
                                        createMoneyText(appt.costs.total.value)
                                    )
                                )
                            )
                        )

                        // Taxes and fees
                        add(
                            BookingThankYouTaxesAndFeesListItem(
                                id = "IncludingTax",
                                taxesText = createSecondaryText(createMoneyText(appt.costs.taxes.total)),
                                feesText = createSecondaryText(createMoneyText(appt.costs.fees.total)),
                                decorations = listOf(
                                    TopGap.topTax,
                                )
                            )
                        )

                        // Closing spacer, so the rounded card ends with bottom padding. Each
                        // footer branch also ends with one.
                        add(createBottomGapItem())
                    },
                    decorations = listOf(
                        sectionShape,
                        BottomGap.bottomFiller,
                        TopGap.topSection,
                    ),
                )
            )

            // Shop location and payment info
            add(
                when (appt) {
                    is Appointment.Booked -> RecyclerViewListItem(
                        id = appt.id + "_footer",
                        listItems = buildList {
                            // Shop location
                            add(
                                ShopLocationListItem(
                                    id = "ShopLocation",
                                    staticMapUrl = appt.shop.staticMapUrl,
                                    name = Text.PlainText(appt.shop.name),
                                    address = Text.PlainText(appt.shop.address.toString()),
                                    decorations = listOf(
                                        TopGap.topFiller3,
                                    ),
                                )
                            )

                            // Payment info
                            val isPayInPerson = paymentMethod is PaymentMethod.PayInPerson
                            // Only pay-in-person can carry a card on file; every other payment
                            // method yields null here.
                            val cardOnFile = (paymentMethod as? PaymentMethod.PayInPerson)?.cardOnFile
                            // True when paying in person with no card held. In that case the card
                            // brand and last-four lookups are bypassed and a fixed pay-in-person
                            // row is shown.
                            val onlyPayInPerson = isPayInPerson && cardOnFile == null
                            // The appointment's own payment record takes priority over the card on
                            // file for the brand and the last four digits.
                            val payment = appt.payment
                            // Compared with list equality, so only a payment made purely by one
                            // gift card counts. For example, [GiftCard] matches, but [GiftCard,
                            // Card] and an empty list do not.
                            val noPaymentNeeded = payment?.paymentTypes == listOf(Appointment.PaymentType.GiftCard)
                            // Payment rows appear for a recorded payment that is not gift-card
                            // only, or for any pay-in-person choice. Otherwise the booked footer
                            // holds just the shop location.
                            if ((payment != null && !noPaymentNeeded) || isPayInPerson) {
                                add(
                                    DecoratedListItem(
                                        decorations = listOf(
                                            TopGap.topFiller3,
                                            BottomDivider.defaultDivider,
                                            BottomGap.bottomTop,
                                        )
                                    )
                                )

                                // Payment method details
                                add(createPaymentDetailsItem(cardOnFile != null))

                                // Payment method
                                val paymentMethodBrand = when {
                                    // Brand priority: a Google Pay method wins, then the recorded
                                    // payment's brand, then the brand of a Squire or Stripe card
                                    // on file. Otherwise the brand is null.
                                    paymentMethod is PaymentMethod.GooglePay -> PaymentCard.Brand.GOOGLE_PAY
                                    // Smart-cast from the null check lets the brand be read
                                    // directly from payment.
                                    payment != null -> payment.brand
                                    // The two card-on-file types store their card data in
                                    // different shapes, so each one is read separately.
                                    cardOnFile is PaymentMethod.PayInPerson.CardOnFile.SquireCardOnFile -> cardOnFile.paymentMethod.paymentCard.brand
                                    cardOnFile is PaymentMethod.PayInPerson.CardOnFile.StripeCardOnFile -> cardOnFile.paymentMethod.stripeCardInfo.brand
                                    else -> null
                                }
                                // Exactly one payment-method row is added, chosen in the order
                                // that follows.
                                add(
                                    when {
                                        // Checked first, so paying in person without a card shows
                                        // the pay-in-person icon and text even when a payment
                                        // brand exists.
                                        onlyPayInPerson -> BookingThankYouPaymentMethodListItem(
                                            "PaymentMethodItem",
                                            Image.ResImage(R.drawable.ic_pay_in_person),
                                            Text.ResText(R.string.payment_pay_in_person),
                                            listOf(
                                                BottomGap.bottomGap,
                                            ),
                                            null,
                                        )
                                        // Uses the dedicated Google Pay row instead of a card row.
                                        paymentMethodBrand == PaymentCard.Brand.GOOGLE_PAY -> createGooglePayItem()
                                        else -> createPaymentMethodItem(
                                            cardLastFour = when {
                                                // Last-four priority matches the brand priority. A
                                                // Stripe card on file takes the last four characters
                                                // of its number.
                                                payment != null -> payment.last4
                                                cardOnFile is PaymentMethod.PayInPerson.CardOnFile.SquireCardOnFile -> cardOnFile.paymentMethod.paymentCard.last4
                                                cardOnFile is PaymentMethod.PayInPerson.CardOnFile.StripeCardOnFile -> cardOnFile.paymentMethod.stripeCardInfo.number.takeLast(4)
                                                else -> null
                                            },
                                            cardBrand = paymentMethodBrand,
                                            isAuthorizedOnly = cardOnFile != null,
                                        )
                                    }
                                )

                                // Payment info
                                if (!onlyPayInPerson) {
                                    // Pay-in-person without a card gets no payment info. With a
                                    // card on file, the text says the card reserves the booking
                                    // and will be charged; without one, it says the user will be
                                    // charged.
                                    add(
                                        createPaymentInfoItem(
                                            Text.ResText(
                                                if (cardOnFile == null) R.string.thank_you_payment_info_you_will_be_charged
                                                else R.string.thank_you_payment_info_reserve_with_card_you_will_be_charged
                                            )
                                        )
                                    )
                                }

                                // Spacer that closes the booked footer card.
                                add(createBottomGapItem())
                            }
                        },
                        decorations = listOf(
                            sectionShape,
                            BottomGap.bottomFiller,
                        ),
                    )
                    is Appointment.WaitingList -> RecyclerViewListItem(
                        id = appt.id + "_footer",
                        listItems = buildList {
                            // Payment method details
                            add(createPaymentDetailsItem(true))

                            // Payment method
                            val paymentMethodBrand = when (paymentMethod) {
                                is PaymentMethod.GooglePay -> PaymentCard.Brand.GOOGLE_PAY
                                is PaymentMethod.PayInPerson -> when (val cardOnFile = paymentMethod.cardOnFile) {
                                    is PaymentMethod.PayInPerson.CardOnFile.SquireCardOnFile -> cardOnFile.paymentMethod.paymentCard.brand
                                    is PaymentMethod.PayInPerson.CardOnFile.StripeCardOnFile -> cardOnFile.paymentMethod.stripeCardInfo.brand
                                    // Pay in person with no card on file gives a null brand, which
                                    // leads to the card row below with null brand and null digits.
                                    null -> null
                                }
                                is PaymentMethod.PaymentCard -> paymentMethod.paymentCard.brand
                                is PaymentMethod.StripeCard -> paymentMethod.stripeCardInfo.brand
                            }
                            // Waiting-list payments are always shown as authorized only. The
                            // footer always includes a details row, a method row and the
                            // waiting-list payment text.
                            add(
                                if (paymentMethodBrand == PaymentCard.Brand.GOOGLE_PAY) {
                                    // Chosen only when the brand is GOOGLE_PAY, which in the brand
                                    // lookup above comes from a Google Pay payment method.
                                    createGooglePayItem()
                                } else {
                                    // The last four digits come from whichever card the payment
                                    // method holds, read the same way as in the booked footer.
                                    createPaymentMethodItem(
                                        cardLastFour = when (paymentMethod) {
                                            is PaymentMethod.PayInPerson -> when (val cardOnFile = paymentMethod.cardOnFile) {
                                                is PaymentMethod.PayInPerson.CardOnFile.SquireCardOnFile -> cardOnFile.paymentMethod.paymentCard.last4
                                                is PaymentMethod.PayInPerson.CardOnFile.StripeCardOnFile -> cardOnFile.paymentMethod.stripeCardInfo.number.takeLast(4)
                                                // Without a card on file there are no digits to
                                                // show.
                                                null -> null
                                            }
                                            is PaymentMethod.PaymentCard -> paymentMethod.paymentCard.last4
                                            is PaymentMethod.StripeCard -> paymentMethod.stripeCardInfo.number.takeLast(4)
                                            else -> null
                                        },
                                        cardBrand = paymentMethodBrand,
                                        isAuthorizedOnly = true,
                                    )
                                }
                            )

                            // Payment info
                            add(createPaymentInfoItem(Text.ResText(R.string.thank_you_payment_info_waiting_list)))

                            // Spacer that closes the waiting-list footer card.
                            add(createBottomGapItem())
                        },
                        decorations = listOf(
                            sectionShape,
                            BottomGap.bottomFiller,
                        ),
                    )
                }
            )
        })

        // Updated on every render, so moving away from ErrorRetrievingAppt hides the error view
        // again.
        errorDelegate.isVisible = bookingThankYouArgs is BookingThankYouArgs.ErrorRetrievingAppt
    }

    /**
     * Plays the checkmark and fades out the overlay at the same time, waits for both to finish,
     * then reports the end to the view model and allows dismissal.
     */
    private fun animateScreenIn() {
        // Launched in the view lifecycle scope, so the coroutine is cancelled if the view is
        // destroyed before the animations finish.
        viewLifecycleOwner.lifecycleScope.launch {
            // Undoes the alpha 0 set in onViewCreated, so the checkmark and the overlay become
            // visible together.
            binding.root.alpha = 1f

            // The checkmark runs in its own async, so it plays alongside the overlay fade instead
            // of before it.
            val animateCheckmarkIn = async {
                binding.lottieView.playAnimation()
                binding.lottieView.awaitEnd()
            }

            // The content fade starts 240 ms after launch and lasts 400 ms, so the overlay is gone
            // after about 640 ms. It can end before or after the checkmark.
            val animateContentIn = async {
                // The short delay lets the checkmark start before the content below begins to
                // show.
                delay(240)

                // Fading the overlay to alpha 0 uncovers the content list beneath it.
                val animator = binding.overlayView.animate()
                    .alpha(0f)
                    .setDuration(400)

                // The animator is started explicitly before waiting on it, so the wait has a
                // running animation to end.
                animator.start()
                animator.awaitAnimationEnd()
            }

            // Both waits must finish before continuing, so the sheet cannot be dismissed while
            // either animation is still running.
            animateCheckmarkIn.join()
            animateContentIn.await()

            // Tells the view model the enter animation is over before dismissal is allowed.
            dispatch(BookingThankYou.Msg.EnterAnimationFinished)

            // Only now can the sheet be dragged away; until this point the behavior keeps
            // isDismissible false.
            isDismissible = true
        }
    }

    /**
     * Provides the view model that receives every dispatched message and emits the states passed
     * to render.
     */
    override val viewModel: BookingThankYouViewModel by viewModel()

    companion object {
        // The way to create this screen: it sets the arguments that modules() and onViewCreated
        // later read.
        fun newInstance(args: BookingThankYouArgs) = BookingThankYouFragment().apply {
            bookingThankYouArgs = args
        }
    }
}
