/*
 * Renders one appointment's details screen from a ViewModel and turns taps into events. Clicks on
 * sixteen controls feed the `router` relay, and `subscribe` hands observers to that relay.
 * `accept` redraws the whole screen on every call. Later assignments in it override earlier ones
 * for the same view, so the order of its steps decides the final visibility. The only state kept
 * between calls is the running hide animator for the cancel card and the shop address's original
 * colors and typeface, which are used to undo the cancelled styling.
 */
package com.privovik.squire.ribs.appointment_details_flow.appointment_details

import com.badoo.ribs.core.Node
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.context
import com.privovik.common.utils.setVisible as showIf
import com.privovik.squire.databinding.RibAppointmentDetailsBinding
import com.privovik.squireui.rows.RowInput
import com.privovik.squireui.rows.RowPayment
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class AppointmentDetailsViewImpl(val binding: RibAppointmentDetailsBinding) : AppointmentDetailsView,
    ObservableSource<AppointmentDetailsView.Event>,
    Consumer<AppointmentDetailsView.ViewModel> {

    /**
     * Relay that every subscriber from `subscribe` is attached to; a PublishRelay delivers only
     * events emitted after an observer subscribes.
     */
    @JvmField val router = PublishRelay.create<AppointmentDetailsView.Event>()
    private val rootView: FrameLayout = binding.root
    /**
     * Captured once at construction so `accept` can restore the address's normal look after a
     * cancelled appointment turned it red and medium-weight.
     */
    private val shopAddressTextColors = binding.shopAddress.textColors
    private val shopAddressTypeface = binding.shopAddress.typeface
    /**
     * Non-null only while a hide animation of the cancel card is running; the show path and the
     * hide listener both compare against it to tell a finished hide from a cancelled one.
     */
    private var cancelHideAnimator: ValueAnimator? = null

    init {
        binding.apply {
            // Each control gets its own listener holding this view and a distinct integer code;
            // the codes 0 through 15 are each used exactly once across the sixteen controls.
            tip.setOnClickListener(AppointmentDetailsClickListener(this@AppointmentDetailsViewImpl, 0))

            shopDirections.setOnClickListener(AppointmentDetailsClickListener(this@AppointmentDetailsViewImpl, 7))

            addToCalendar.setOnClickListener(AppointmentDetailsClickListener(this@AppointmentDetailsViewImpl, 8))

            recurring.setOnClickListener(AppointmentDetailsClickListener(this@AppointmentDetailsViewImpl, 9))

            setRecurring.setOnClickListener(AppointmentDetailsClickListener(this@AppointmentDetailsViewImpl, 10))

            reschedule.setOnClickListener(AppointmentDetailsClickListener(this@AppointmentDetailsViewImpl, 11))

            cancel.setOnClickListener(AppointmentDetailsClickListener(this@AppointmentDetailsViewImpl, 12))

            cancelClose.setOnClickListener(AppointmentDetailsClickListener(this@AppointmentDetailsViewImpl, 13))

            cancelNo.setOnClickListener(AppointmentDetailsClickListener(this@AppointmentDetailsViewImpl, 14))

            cancelYes.setOnClickListener(AppointmentDetailsClickListener(this@AppointmentDetailsViewImpl, 15))

            addPromoCode.setOnClickListener(AppointmentDetailsClickListener(this@AppointmentDetailsViewImpl, 1))

            promoCode.setOnClickListener(AppointmentDetailsClickListener(this@AppointmentDetailsViewImpl, 2))

            sendMessage.setOnClickListener(AppointmentDetailsClickListener(this@AppointmentDetailsViewImpl, 3))

            taxes.setOnClickListener(AppointmentDetailsClickListener(this@AppointmentDetailsViewImpl, 4))

            close.setOnClickListener(AppointmentDetailsClickListener(this@AppointmentDetailsViewImpl, 5))

            rebook.setOnClickListener(AppointmentDetailsClickListener(this@AppointmentDetailsViewImpl, 6))

            // The promo code row shows the remove icon in place of its default show-more icon.
            promoCode.setShowMoreIcon(R.drawable.ic_remove)
            // The gift card row's payment info is hidden here once, and `accept` never makes it
            // visible again.
            giftCard.paymentInfo.visibility = View.GONE
        }
    }

    /**
     * Views of child nodes are placed directly into the root FrameLayout.
     */
    override fun getParentViewForChild(node: Node): ViewGroup {
        return rootView
    }

    override val androidView: ViewGroup get() = rootView

    override fun accept(viewModel: AppointmentDetailsView.ViewModel) {
        binding.apply {

            processing.isVisible = viewModel.isLoading
            processing.setLoading(viewModel.isLoading)
            // Despite its name, this is true when the screen is not loading, so every
            // `showIf(hideContentOnLoading)` shows a view only after loading ends.
            val hideContentOnLoading = !viewModel.isLoading

            // below elements are just hidden during loading
            subtotal.showIf(hideContentOnLoading)
            taxes.showIf(hideContentOnLoading)
            fees.showIf(hideContentOnLoading)
            tip.showIf(hideContentOnLoading)
            promoCode.showIf(hideContentOnLoading)
            total.showIf(hideContentOnLoading)
            addPromoCode.showIf(hideContentOnLoading)
            refunds.showIf(hideContentOnLoading)

            shopName.text = viewModel.shopName
            shopAddress.text = viewModel.shopAddress
            confirmationValue.text = viewModel.confirmationCode
            barber.setInput(viewModel.barberName)
            service.setInput(viewModel.serviceName)
            time.setInput(viewModel.serviceTimeText)

            // The two rows are mutually exclusive: with 0 weeks only the set-recurring action
            // shows, with more than 0 only the recurring row shows, and with showRecurring false
            // neither shows.
            setRecurring.isVisible = viewModel.showRecurring && viewModel.recurringWeeks == 0
            recurring.isVisible = viewModel.showRecurring && viewModel.recurringWeeks > 0
            if (viewModel.showRecurring && viewModel.recurringWeeks > 0) {
                // The week count is passed both as the plural quantity and as the format argument,
                // so 3 selects the plural form and fills it with 3.
                recurring.setInput(
                    root.context.resources.getQuantityString(
                        R.plurals.plurals_every_week,
                        viewModel.recurringWeeks,
                        viewModel.recurringWeeks
                    )
                )
            }

            subtotal.setInput(viewModel.paymentSubtotal)
            taxes.setInput(viewModel.paymentTaxes)
            // This overrides the unconditional showIf above, so taxes need both showTaxes and not
            // loading; fees, tip, promo code and refunds below follow the same pattern.
            taxes.isVisible = viewModel.showTaxes && hideContentOnLoading
            fees.setInput(viewModel.paymentFees)
            fees.isVisible = viewModel.showFees && hideContentOnLoading
            total.setInput(viewModel.paymentTotal)

            tip.isVisible = viewModel.canTip && hideContentOnLoading
            // The tip row is configured only when tipping is allowed; otherwise it keeps its
            // previous input and enabled state, but stays hidden.
            if (viewModel.canTip) {
                tip.setFilled(false)
                tip.setInput(viewModel.paymentTip)
                tip.isEnabled = viewModel.isTipClickable
            }

            if (viewModel.showAddPromo) {
                addPromoCode.showIf(hideContentOnLoading)
            } else {
                // INVISIBLE keeps the row's layout space, unlike GONE. When no promo value is
                // present, the promo row falls back to a zero-dollar label.
                addPromoCode.visibility = View.INVISIBLE
                promoCode.setInput(viewModel.promoCodeValue ?: "\$0")
            }
            promoCode.isVisible = viewModel.showPromoCode && hideContentOnLoading

            membershipDiscounts.isVisible = viewModel.showMembershipDiscount
            membershipDiscounts.setInput(viewModel.membershipDiscountAmount)

            refunds.isVisible = viewModel.showRefunds && hideContentOnLoading
            refunds.setInput(viewModel.refundsValue)

            // Cleared on every call so repeated view models don't stack duplicate tax rows.
            taxesDetailedContainer.removeAllViews()
            // The expand icon is INVISIBLE rather than GONE when there are no taxes, so the row's
            // layout does not shift.
            taxes.showMore.isInvisible = viewModel.taxes.isEmpty()
            if (viewModel.taxesExpanded) {
                // Each entry is a pair: `first` becomes the row label and `second` its value, with
                // start, top and end margins taken from the grid dimensions and no bottom margin.
                viewModel.taxes.forEach { taxData ->
                    val row = RowInput(root.context).apply {
                        setLabel(taxData.first)
                        setInput(taxData.second)
                        setTextSize(R.dimen.text_small)
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(
                                resources.getDimension(R.dimen.grid_4).toInt(),
                                resources.getDimension(R.dimen.grid_1_5).toInt(),
                                resources.getDimension(R.dimen.grid_2).toInt(),
                                0
                            )
                        }
                    }
                    taxesDetailedContainer.addView(row)
                }
            }

            // The divider above the payment section appears if either source exists. The gift card
            // divider appears only when both exist, since it separates the two rows.
            divider2.visibility =
                if (viewModel.paymentSource == null && viewModel.additionalPaymentSource == null) View.GONE else View.VISIBLE
            dividerGiftCard.visibility =
                if (viewModel.paymentSource != null && viewModel.additionalPaymentSource != null) View.VISIBLE else View.GONE
            payment.visibility =
                if (viewModel.paymentSource == null) View.GONE else View.VISIBLE
            viewModel.paymentSource?.let { pSource ->
                payment.setPaymentSource(pSource)
                // Payment info is hidden on the main payment row when that source is a gift card.
                payment.paymentInfo.isVisible =
                    pSource.uiPaymentType != RowPayment.UiPaymentType.GIFTCARD
            }
            giftCard.visibility =
                if (viewModel.additionalPaymentSource == null) View.GONE else View.VISIBLE
            viewModel.additionalPaymentSource?.let {
                giftCard.setPaymentSource(it)
            }

            // The scrim's current visibility stands for whether the cancel and reschedule actions
            // are showing; the fade runs only when the view model's flag differs from it.
            var isCancelActionsVisible = bottomSheetScrim.isVisible
            if (viewModel.isCancelOrRescheduleShown != isCancelActionsVisible) {
                // the scrim is shown before fading in and hidden after fading out
                bottomSheetScrim.animate()
                    .alpha(if (viewModel.isCancelOrRescheduleShown) 1f else 0f)
                    .withStartAction(BottomSheetScrimUpdater(viewModel, binding, 0))
                    .withEndAction(BottomSheetScrimUpdater(viewModel, binding, 1))
                    .start()
            }

            when (viewModel.cancelIsShown) {
                true -> {
                    // The field is cleared before `cancel()` because cancelling triggers
                    // `onAnimationEnd`. The identity check there then fails, so the card is not
                    // set to GONE. Translation is reset so a half-hidden card snaps back into
                    // place.
                    cancelHideAnimator?.let {
                        cancelHideAnimator = null
                        it.cancel()
                        cancelCard.translationY = 0f
                    }
                    if (cancelCard.visibility != View.VISIBLE) {
                        cancelCard.visibility = View.VISIBLE
                        // Height is zero until the card has been laid out, so the slide waits for
                        // pre-draw. It then moves translationY from the full height down to 0 over
                        // 150 ms; a 400 px card starts 400 px below its place.
                        cancelCard.doOnPreDraw {
                            val animator = ValueAnimator.ofInt(cancelCard.height, 0).apply {
                                addUpdateListener {
                                    // The animated value is an Int, and multiplying by `1f` turns
                                    // it into the Float that translationY needs.
                                    cancelCard.translationY = it.animatedValue as Int * 1f
                                }
                            }
                            animator.interpolator = LinearInterpolator()
                            animator.duration = 150L
                            animator.start()
                        }
                    }
                }
                false -> {
                    // A hide starts only when the card is visible and no hide is already running,
                    // so repeated view models with cancelIsShown false do not restart it.
                    if (cancelCard.visibility == View.VISIBLE && cancelHideAnimator == null) {
                    cancelHideAnimator = ValueAnimator.ofInt(0, cancelCard.height)
                        .apply {
                            addUpdateListener {
                                cancelCard.translationY = it.animatedValue as Int * 1f
                            }
                            addListener(
                                object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        // The card becomes GONE only if this animator is still the
                                        // current hide. A hide cancelled by the show path above
                                        // has already been replaced by null.
                                        if (cancelHideAnimator === animation) {
                                            cancelHideAnimator = null
                                            cancelCard.visibility = View.GONE
                                        }
                                    }
                                }
                            )
                            interpolator = LinearInterpolator()
                            duration = 150L
                            start()
                        }
                    }
                }
            }

            val isCancelled = viewModel.isCancelled
            if (isCancelled) {
                // Cancelled styling replaces the address text set earlier in this call. It also
                // hides tip and payment, overriding their earlier visibility.
                shopAddress.setTextColor(ContextCompat.getColor(shopAddress.context, R.color.errorRed))
                shopAddress.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                shopAddress.text = shopAddress.resources.getString(R.string.appointment_cancelled)

                tip.visibility = View.GONE
                payment.visibility = View.GONE
                shopDirections.visibility = View.GONE
            } else {
                shopAddress.setTextColor(shopAddressTextColors)
                shopAddress.typeface = shopAddressTypeface
                shopDirections.visibility = View.VISIBLE
            }

            // Cancelled or past appointments lose cancel, reschedule and both dividers and offer
            // rebook instead. The promo action becomes INVISIBLE, which overrides the earlier
            // showAddPromo handling.
            if (isCancelled || viewModel.isPassed)  {
                cancel.visibility = View.GONE
                reschedule.visibility = View.GONE
                addPromoCode.visibility = View.INVISIBLE
                divider3.visibility = View.GONE
                divider4.visibility = View.GONE
                rebook.visibility = View.VISIBLE
            } else {
                cancel.visibility = View.VISIBLE
                reschedule.visibility = View.VISIBLE
                divider3.visibility = View.VISIBLE
                divider4.visibility = View.VISIBLE
                rebook.visibility = View.GONE
            }

            // hide cancel action if appointment cannot be canceled
            if (!viewModel.canCancel) {
                cancel.visibility = View.GONE
            }
            cancelYes.showIf(hideContentOnLoading)
            cancelNo.showIf(hideContentOnLoading)
            cancelClose.showIf(hideContentOnLoading)

            // The cancel sheet's spinner and its three buttons switch places: the buttons show
            // when not loading, and the spinner shows only while loading.
            cancelProcessing.isInvisible = hideContentOnLoading
            cancelProcessing.setLoading(viewModel.isLoading)

            val staticMap = viewModel.staticMap
            // A null or empty map URL hides both the map image and its pin without starting a
            // Glide request.
            if (staticMap.isNullOrEmpty()) {
                val imageView = shopLocationImage
                imageView.visibility = View.GONE
                shopLocationPin.visibility = View.GONE
            } else {
                Glide.with(shopLocationImage)
                    .load(staticMap)
                    .listener(object : RequestListener<Drawable> {

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            shopLocationImage.visibility = View.GONE
                            shopLocationPin.visibility = View.GONE
                            Timber.e(
                                ShopStaticMapFailedLoadingException(
                                    viewModel.shopId,
                                    viewModel.shopName
                                )
                            )
                            // Returning true tells Glide the failure is handled, so Glide does not
                            // also call the target's own failure handling. The shop's id and name
                            // are logged for tracing.
                            return true
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            shopLocationImage.visibility = View.VISIBLE
                            shopLocationPin.visibility = View.VISIBLE
                            // Returning false lets Glide put the drawable into the image view
                            // itself; the listener only reveals the image and pin.
                            return false
                        }
                    })
                    .into(shopLocationImage)
            }
        }
    }

    override fun subscribe(observer: Observer<in AppointmentDetailsView.Event>) {
        // Observers go straight to the relay, so clicks fired before a subscription are not
        // replayed.
        router.subscribe(observer)
    }

    class Factory : AppointmentDetailsView.Factory {
        /**
         * `deps` can only be null. The layout is inflated with attachToRoot false, so the caller's
         * parent supplies layout params and attaching is left to the caller.
         */
        override fun invoke(deps: Nothing?): (ViewGroup) -> AppointmentDetailsViewImpl {
            return {
                val layoutInflater = android.view.LayoutInflater.from(it.context).inflate(R.layout.rib_appointment_details, it, false)
                AppointmentDetailsViewImpl(RibAppointmentDetailsBinding.bind(layoutInflater))
            }
        }

    }
}
