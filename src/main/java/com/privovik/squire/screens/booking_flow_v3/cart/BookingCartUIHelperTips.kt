/*
 * Builds and updates the tip picker row in the booking cart: a row of predefined percentage cards
 * followed by one CustomTipView that fills the remaining width. renderTipChanger reuses the
 * existing cards when their count still matches, and otherwise re-inflates them at a width derived
 * from the container. It then rebinds each card's label and checked state and wires the custom
 * view's callbacks. When the custom field expands, updateCustomTipState hides the card next to it,
 * scrolls the row toward the middle of the scroll view and reports focus through
 * onCustomTipViewFocused; collapsing it shows every card again and re-renders the row with the
 * same TipInfo.
 */
package com.privovik.squire.screens.booking_flow_v3.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.context
import com.privovik.resources.Text
import com.privovik.squire.data.features.tips.Tip
import com.privovik.squire.databinding.ItemBookingCartRowTitleValueBinding
import com.privovik.squire.databinding.FragmentBookingCartV1Binding
import com.privovik.squire.databinding.ItemBookingCartTipPredefinedBinding
import com.privovik.squire.screens.booking_flow_v3.booking.data.TipInfo
import com.privovik.squire.screens.booking_flow_v3.cart.view.CustomTipView
import com.privovik.squireui.utils.bindText
import com.google.android.material.card.MaterialCardView

/**
 * Takes the cart fragment binding for its views, reports chosen tips through onTipSelected (null
 * clears the tip), and reports custom-field expansion through onCustomTipViewFocused.
 */
internal class BookingCartUIHelperTips(
    binding: FragmentBookingCartV1Binding,
    val onTipSelected: (newTip: Tip?) -> Unit,
    private val renderRow: (ItemBookingCartRowTitleValueBinding, Text?, Text?) -> Unit,
    private val onCustomTipViewFocused: (focused: Boolean) -> Unit,
) {

    private val nestedScrollView = binding.nestedScrollView
    private val tipInfoContainer = binding.tipInfoContainer
    private val tipChangeContainer = binding.tipChangeContainer

    /**
     * These dimensions set the margin between predefined cards and the smallest and largest width
     * a card may get.
     */
    private val tipMarginEnd = binding.context.resources.getDimensionPixelSize(R.dimen.grid_1)
    private val minTipWidth = binding.context.resources.getDimensionPixelSize(R.dimen.grid_3_5)
    private val maxTipWidth = binding.context.resources.getDimensionPixelSize(R.dimen.grid_7_5)

    /**
     * Stores current [TipInfo] that is shown in this view.
     */
    private var currentTipInfo: TipInfo? = null

    /**
     * Reports the custom field as collapsed, hides both tip containers and removes any layout
     * transition set on the change container.
     */
    fun hideTipChanger() {
        onCustomTipViewFocused(false)
        tipInfoContainer.root.isVisible = false
        tipChangeContainer.isVisible = false

        tipChangeContainer.layoutTransition = null

        currentTipInfo = null
    }

    fun renderTipChanger(info: TipInfo) {
        val selectedTip = info.selectedTip

        tipChangeContainer.isVisible = true

        // The last child of the container is always the custom tip view; it is created and
        // appended with weight 1 only on the first render.
        val tipChanger = tipChangeContainer.children.lastOrNull() as CustomTipView?
            ?: CustomTipView(tipChangeContainer.context)
                .also { tipChangeContainer.addView(it, LinearLayout.LayoutParams(0, MATCH_PARENT, 1f)) }

        // Existing cards are reused only when the child count is exactly the predefined tips plus
        // the custom view; otherwise every card is removed, the custom view is kept, and the cards
        // are rebuilt.
        val viewsWithTips =
            if (tipChangeContainer.childCount == info.predefinedTips.size + 1) {
                tipChangeContainer.children.take(info.predefinedTips.size)
                    .map { ItemBookingCartTipPredefinedBinding.bind(it) }.toList()
            } else {
                tipChangeContainer.removeViews(0, tipChangeContainer.childCount - 1)

                val tipsSize = info.predefinedTips.size

                val measuredTipWidth = run {
                    val widthBeforeMeasure = tipChangeContainer.measuredWidth

                    // Before the first layout pass the measured width is 0, so the screen width
                    // minus grid_2 on each side is used instead.
                    if (widthBeforeMeasure == 0) { // Take 2 grids for paddings
                        tipChangeContainer.resources.displayMetrics.widthPixels -
                                tipChangeContainer.resources.getDimensionPixelSize(R.dimen.grid_2) * 2
                    } else {
                        widthBeforeMeasure
                    }
                }

                // Example: a width of 1000 px, an 8 px margin and 3 tips give a free space of 976,
                // split into 3 + 2 shares of 195 px each, then clamped to the min/max widths; the
                // weighted custom view takes whatever space is left.
                val freeSpace = measuredTipWidth - (tipMarginEnd * tipsSize)
                val adjustedTipWidth = freeSpace / (tipsSize + 2)
                val finalTipWidth = adjustedTipWidth.coerceAtMost(maxTipWidth).coerceAtLeast(minTipWidth)

                val tipsInflater = LayoutInflater.from(tipChangeContainer.context)

                List(tipsSize) {
                    tipsInflater
                        .inflate(R.layout.item_booking_cart_tip_predefined, tipChangeContainer, false)
                        .let { ItemBookingCartTipPredefinedBinding.bind(it) }
                        .also { binding ->
                            val index = tipChangeContainer.childCount - 1

                            tipChangeContainer.addView(
                                binding.root,
                                index,
                                LinearLayout.LayoutParams(finalTipWidth, MATCH_PARENT).apply {
                                    marginEnd = tipMarginEnd
                                }
                            )
                        }
                }
            }

        // Label, checked state and click listener are bound again on every render, so reused cards
        // show the current tips even when only the count matched.
        info.predefinedTips.zip(viewsWithTips).forEach { (tip, binding) ->
            binding.percentage.bindText(tip.percentageLabel())
            binding.root.apply {
                val checked = tip == selectedTip
                // MaterialCardView only toggles its checked state while enabled.
                val wasEnabled = isEnabled
                isEnabled = true
                isCheckable = true
                isChecked = checked
                isEnabled = wasEnabled
            }
            binding.root.setOnClickListener(
                CartTipClickListener(tipChanger, this, info, tip, 0)
            )
        }

        // The local function lets updateCustomTipState re-render the row with this same info once
        // it has restored the hidden card.
        fun renderThis() = renderTipChanger(info)

        tipChanger.apply {
            // Whether the field was already editing is read before startEditing, so the row
            // expands only on the click that starts editing.
            onClick = {
                val shouldAdjustVisibility = !isEditing()

                startEditing()

                if (shouldAdjustVisibility) {
                    updateCustomTipState(
                        tips = this@BookingCartUIHelperTips,
                        view = tipChanger,
                        tipsContainer = tipChangeContainer,
                        expand = true,
                        renderTips = ::renderThis
                    )
                }
            }
            onFocusChanged = { focused ->
                updateCustomTipState(
                    tips = this@BookingCartUIHelperTips,
                    view = tipChanger,
                    tipsContainer = tipChangeContainer,
                    expand = focused,
                    renderTips = ::renderThis
                )
            }
            // A null value only closes the keyboard. A zero amount becomes a null tip, which
            // clears the selection. Confirming the custom amount that is already selected also
            // just closes the keyboard; any other amount is sent to onTipSelected.
            onConfirmed = { priceValue ->
                if (priceValue == null) {
                    hideKeyboard()
                } else {
                    val newTip = priceValue.takeIf { it.cents != 0L }?.let {
                        Tip.Custom(it)
                    }

                    if (selectedTip is Tip.Custom && selectedTip == newTip) {
                        hideKeyboard()
                    } else {
                        onTipSelected(newTip)
                    }
                }
            }

            // The keyboard is closed when there is no custom tip, or when the custom amount
            // differs from the view's initial amount; otherwise it is left as it is.
            info.customTip?.let { tip ->
                if (tip.amount != initialAmount) {
                    hideKeyboard()
                }
            } ?: hideKeyboard()

            setAmount(info.customTip?.amount, info.currency)
            // The percentage text falls back to an empty string when there is no custom tip or it
            // has no percentage label.
            percent = info.customTip.percentageLabel()?.render(tipChangeContainer.context)?.toString() ?: ""

            // The custom view shows as checked only when the selected tip is custom and has the
            // same amount as info.customTip.
            val customChecked = selectedTip is Tip.Custom && info.customTip?.amount == selectedTip.amount
            val wasEnabled = isEnabled
            isEnabled = true
            isCheckable = true
            isChecked = customChecked
            isEnabled = wasEnabled
        }
    }

    companion object {
        /**
         * Expanding or collapsing the custom field changes which siblings are visible, then
         * reports the new expanded state to the helper's focus callback.
         */
        private fun updateCustomTipState(
            tips: BookingCartUIHelperTips,
            view: CustomTipView,
            tipsContainer: LinearLayout,
            expand: Boolean,
            renderTips: () -> Unit,
        ) {
            if (expand) {
                // Hiding only happens while every child is visible and the field is editing, so
                // repeated expand calls never hide a second card.
                if (tipsContainer.children.all { it.visibility == View.VISIBLE } && view.isEditing()) {
                    val viewIndex = tipsContainer.indexOfChild(view)

                    tipsContainer.children.forEachIndexed { i, childView ->
                        if (i != viewIndex) {
                            (childView as MaterialCardView).isChecked = false
                        }

                        // The card just before the custom view is set to GONE, and its space goes
                        // to the custom view through its layout weight.
                        if (i == viewIndex - 1) {
                            childView.visibility = View.GONE
                        }
                    }
                }
            } else {
                // Collapsing does work only if a card was hidden; it then shows all cards, clears
                // focus and re-renders so the checked states are bound again.
                if (tipsContainer.children.any { it.visibility == View.GONE }) {
                    tipsContainer.children.forEach { it.visibility = View.VISIBLE }

                    view.clearFocus()

                    renderTips()
                }
            }

            if (expand) {
                // Scroll so that the tips container ends up near the center of the scroll view.
                val containerCenter = tips.tipChangeContainer.run { bottom + top }
                val screenCenter = tips.nestedScrollView.height
                // Trace: top 800 and bottom 1000 give 1800; with a viewport height of 1200, (1800
                // - 1200) / 2 = 300, so scrolling to y 300 puts the row's center (900) at 600, the
                // middle of the viewport.
                val value = (containerCenter - screenCenter) / 2
                tips.nestedScrollView.smoothScrollBy(
                    /* x = */ 0 - tips.nestedScrollView.scrollX,
                    /* y = */ value - tips.nestedScrollView.scrollY
                )
            }

            tips.onCustomTipViewFocused(expand)
        }
    }
}
