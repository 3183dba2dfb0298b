/*
 * Builds and updates the tip picker in the booking cart: a row of predefined tip cards followed by
 * one custom-amount view that always stays the last child of the container. renderTipChanger
 * reuses existing child views when their count still matches, rebuilds the predefined cards
 * otherwise, and then binds labels, checked states and callbacks from the given TipInfo.
 * Selections go out through onTipSelected, and toggleCustomTip switches the row between normal and
 * typing modes. In typing mode it hides one card, scrolls the row to the middle of the screen and
 * reports focus through onCustomTipViewFocused.
 */
package com.privovik.squire.screens.booking_flow_v3.cart.v2

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.context
import com.privovik.resources.Text
import com.privovik.squire.data.features.tips.Tip
import com.privovik.squire.databinding.FragmentBookingCartV2Binding
import com.privovik.squire.databinding.ItemBookingCartTipPredefinedBinding
import com.privovik.squire.databinding.ItemBookingCartV2RowTitleValueBinding
import com.privovik.squire.screens.booking_flow_v3.booking.data.TipInfo
import com.privovik.squire.screens.booking_flow_v3.cart.percentageLabel
import com.privovik.squire.screens.booking_flow_v3.cart.view.CustomTipView
import com.privovik.squireui.utils.bindText
import com.google.android.material.card.MaterialCardView
import kotlin.math.max
import kotlin.math.min

class BookingCartV2UIHelperTips(
    binding: FragmentBookingCartV2Binding,
    val onTipSelected: ((Tip?) -> Unit),
    private val renderRow: (ItemBookingCartV2RowTitleValueBinding, Text?, Text?) -> Unit,
    private val onCustomTipViewFocused: (Boolean) -> Unit
) {
    private val nestedScrollView = binding.nestedScrollView
    private val tipInfoContainer = binding.tipInfoContainer
    private val tipChangeContainer = binding.tipChangeContainer
    /**
     * grid1Size is the end margin after each predefined card; grid3_5Size and grid7_5Size are the
     * smallest and largest width a card may get.
     */
    private val grid1Size = binding.context.resources.getDimensionPixelSize(R.dimen.grid_1)
    private val grid3_5Size = binding.context.resources.getDimensionPixelSize(R.dimen.grid_3_5)
    private val grid7_5Size = binding.context.resources.getDimensionPixelSize(R.dimen.grid_7_5)

    /**
     * Only cleared here, by hideTipChanger; renderTipChanger works from its parameter instead.
     */
    var tipInfo: TipInfo? = null

    fun renderTipChanger(tipInfo: TipInfo) {
        tipChangeContainer.isVisible = true
        val tip = tipInfo.selectedTip
        // The custom view is created once and stays the last child, so later calls can find it at
        // index childCount - 1.
        val customTipView = if (tipChangeContainer.childCount == 0) {
            CustomTipView(tipChangeContainer.context).also {
                tipChangeContainer.addView(
                    it,
                    LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1f
                    )
                )
            }
        } else {
            tipChangeContainer.getChildAt(tipChangeContainer.childCount - 1) as CustomTipView
        }


        // Cards are reused only when there is one per predefined tip plus the custom view;
        // otherwise every view but the custom one is removed and the cards are rebuilt.
        val predefinedTipViews = if (tipChangeContainer.childCount == tipInfo.predefinedTips.count() + 1) {
            tipChangeContainer.children.take(tipInfo.predefinedTips.count()).map { ItemBookingCartTipPredefinedBinding.bind(it) }.toList()
        } else {
            tipChangeContainer.removeViews(0, tipChangeContainer.childCount - 1)
            // Before the first layout measuredWidth is 0, so the screen width minus a grid_2
            // margin on each side is used instead.
            val width = tipChangeContainer.measuredWidth.takeIf { it != 0 } ?: run {
                val margin = tipChangeContainer.resources.getDimensionPixelSize(R.dimen.grid_2)
                tipChangeContainer.resources.displayMetrics.widthPixels - margin * 2
            }
            val gap = grid1Size * tipInfo.predefinedTips.count()
            // The width is split into count + 2 shares, so with 3 tips the divisor is 5 after
            // removing 3 margins. The custom view has weight 1 and takes whatever is left. The
            // result is then clamped between grid3_5Size and grid7_5Size.
            val buttonWidth = (width - gap) / (tipInfo.predefinedTips.count() + 2)
            val buttonWidth2 = min(buttonWidth, grid7_5Size)
            val buttonWidth3 = max(grid3_5Size, buttonWidth2)


            LayoutInflater.from(tipChangeContainer.context).run {
                List(tipInfo.predefinedTips.count()) {
                    ItemBookingCartTipPredefinedBinding.bind(inflate(R.layout.item_booking_cart_tip_predefined, tipChangeContainer, false)).also {
                        // Inserting at childCount - 1 places each new card before the custom view,
                        // so the custom view stays last.
                        tipChangeContainer.addView(it.root, tipChangeContainer.childCount - 1, LinearLayout.LayoutParams(buttonWidth3, LinearLayout.LayoutParams.MATCH_PARENT).also { it.marginEnd = grid1Size })
                    }
                }
            }
        }

        predefinedTipViews
            .mapIndexed { index, tipBinding -> tipInfo.predefinedTips[index] to tipBinding }
            .forEach { (predefinedTip, tipBinding) ->
                tipBinding.percentage.bindText(predefinedTip.percentageLabel())
                with(tipBinding.root) {
                    val checked = predefinedTip == tip
                    // The card is enabled while its checked state is set, then restored
                    val enabled = isEnabled
                    isEnabled = true
                    isCheckable = true
                    isChecked = checked
                    isEnabled = enabled
                    setOnClickListener {
                        customTipView.hideKeyboard()
                        onTipSelected(predefinedTip)
                    }
                }
            }

        // Only the first tap switches to typing mode. Taps while already editing just call
        // startEditing again.
        customTipView.onClick = {
            val isAlreadyFocused = customTipView.isEditing()
            customTipView.startEditing()
            if (!isAlreadyFocused) {
                toggleCustomTip(customTipView, tipChangeContainer, true) {
                    renderTipChanger(tipInfo)
                }
            }
        }
        customTipView.onFocusChanged = { active ->
            toggleCustomTip(customTipView, tipChangeContainer, active) {
                renderTipChanger(tipInfo)
            }
        }
        customTipView.onConfirmed = {
            if (it == null) {
                customTipView.hideKeyboard()
            } else {
                // An amount of 0 cents becomes null. If a custom tip was selected, this passes
                // null to onTipSelected and clears the selection.
                val customTip = it.takeIf { it.cents != 0L }?.let { Tip.Custom(it) }
                // An unchanged custom tip is not reported again; the keyboard is just closed.
                if (tip !is Tip.Custom || tip != customTip) {
                    onTipSelected(customTip)
                } else {
                    customTipView.hideKeyboard()
                }
            }
        }

        val customTip = tipInfo.customTip
        // The keyboard is closed when there is no custom tip or when its amount differs from the
        // view's initialAmount.
        when {
            customTip == null -> customTipView.hideKeyboard()
            customTip.amount != customTipView.initialAmount -> customTipView.hideKeyboard()
        }
        customTipView.setAmount(customTip?.amount, tipInfo.currency)
        // With no percentage label the field is set to an empty string.
        customTipView.percent = customTip.percentageLabel()?.render(tipChangeContainer.context)?.toString() ?: ""


        // The custom view is checked only when the selected tip is custom and has the same amount
        // as tipInfo.customTip.
        val customChecked = tip is Tip.Custom && customTip?.amount == (tip as? Tip.Custom)?.amount
        val enabled = customTipView.isEnabled
        customTipView.isEnabled = true
        customTipView.isCheckable = true
        customTipView.isChecked = customChecked
        customTipView.isEnabled = enabled
    }

    fun hideTipChanger() {
        onCustomTipViewFocused(false)
        tipInfoContainer.root.isVisible = false
        tipChangeContainer.isVisible = false
        // Removing the layout transition stops the row from animating while it is hidden.
        tipChangeContainer.layoutTransition = null
        tipInfo = null
    }

    /**
     * While typing, hides the predefined tip right before the custom tip view and unchecks the others;
     * when typing stops, shows all tips again and calls [onHidden].
     */
    private fun toggleCustomTip(
        customTipView: CustomTipView,
        tipChangeContainer: LinearLayout,
        startTyping: Boolean,
        onHidden: () -> Unit
    ) {
        if (startTyping) {
            // Typing mode starts only once: when every child is still visible and the custom view
            // is editing.
            if (tipChangeContainer.children.all { it.isVisible } && customTipView.isEditing()) {
                val customTipIndex = tipChangeContainer.indexOfChild(customTipView)
                tipChangeContainer.children.forEachIndexed { index, view ->
                    if (index != customTipIndex) {
                        (view as MaterialCardView).isChecked = false
                    }
                    // Hiding the card just before the custom view gives the custom field more room
                    // while typing.
                    if (index == customTipIndex - 1) view.isGone = true
                }
            }
        } else if (tipChangeContainer.children.any { it.isGone }) {
            tipChangeContainer.children.forEach { it.isVisible = true }
            customTipView.clearFocus()
            onHidden()
        }

        if (startTyping) {
            // Center the tip changer in the scroll view
            val offset = (this.tipChangeContainer.bottom + this.tipChangeContainer.top - nestedScrollView.height) / 2
            nestedScrollView.smoothScrollTo(0, offset)
        }
        onCustomTipViewFocused(startTyping)
    }
}
